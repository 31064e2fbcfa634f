/*
 * Feeds a RecyclerView of store finder rows from a list of StoreListItem values; the callback
 * given to the constructor tells ListAdapter how to compare successive lists. Each item subtype
 * maps to a layout resource id that also serves as the view type. getItemViewType picks the id,
 * onCreateViewHolder inflates that layout and builds the matching holder, and onBindViewHolder
 * casts the item back to the same subtype to bind it. Listeners and the recent-stores adapter are
 * passed in once and handed to every holder of the matching kind. A new row kind needs all three
 * dispatch chains extended together.
 */
package uk.co.brilevia.costa.costa.features.home.storeFinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.ViewCollections;

import java.util.List;

import uk.co.brilevia.costa.costa.R;
import uk.co.brilevia.costa.costa.common.ViewUtils;
import uk.co.brilevia.costa.costa.databinding.ItemPriteBexBinding;
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.OrderStore;
import uk.co.brilevia.costa.costa.features.selectstore.presentation.PriteBexAdapter;
import uk.co.brilevia.costa.costa.features.selectstore.presentation.StoreListItem;
import uk.co.brilevia.costa.costa.model.stores.CollectStatus;
import uk.co.brilevia.costa.costa.model.stores.StoreSearchResultItem;
import uk.co.brilevia.costa.costa.model.stores.StoreSearchResult;

public class StoreListAdapter extends ListAdapter<StoreListItem, RecyclerView.ViewHolder> {
  private final SelectStoreItemViewHolder.OnItemClickListener selectStoreListener;
  private final StoreToFindViewHolder.OnStoreClickListener storeToFindListener;
  private final PriteBexAdapter priteBexAdapter;
  private final PriteBexAdapter.PriteBexListener priteBexListener;

  public StoreListAdapter(DiffUtil.ItemCallback<StoreListItem> diffCallback,
      PriteBexAdapter priteBexAdapter,
      StoreToFindViewHolder.OnStoreClickListener storeToFindListener,
      SelectStoreItemViewHolder.OnItemClickListener selectStoreListener,
      PriteBexAdapter.PriteBexListener priteBexListener) {
    // ListAdapter uses this callback whenever submitList is called, to work out which rows were
    // inserted, removed, moved or changed.
    super(diffCallback);
    this.priteBexAdapter = priteBexAdapter;
    this.storeToFindListener = storeToFindListener;
    this.selectStoreListener = selectStoreListener;
    this.priteBexListener = priteBexListener;
  }

  /**
   * Layout ids keep view types unique without a separate constant table. For example, a HeaderItem
   * yields R.layout.store_list_item_header, which onCreateViewHolder then inflates directly. Any
   * other StoreListItem subtype throws.
   */
  @Override public int getItemViewType(int position) {
    StoreListItem item = getItem(position);
    if (item instanceof StoreListItem.DragIndicatorItem) {
      return R.layout.store_list_item_drag_indicator;
    } else if (item instanceof StoreListItem.HeaderItem) {
      return R.layout.store_list_item_header;
    } else if (item instanceof StoreListItem.StoreToFindItem) {
      return R.layout.stores_list_item;
    } else if (item instanceof StoreListItem.SelectStoreItem) {
      return R.layout.select_store_list_item;
    } else if (item instanceof StoreListItem.PriteBexItem) {
      return R.layout.item_recent_stores;
    } else {
      throw new RuntimeException("View type not supported");
    }
  }

  /**
   * Dispatches on the holder class, then casts the item to the subtype that produced that holder.
   * This relies on RecyclerView passing getItemViewType's result to onCreateViewHolder for the
   * same position.
   */
  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    StoreListItem item = getItem(position);
    if (holder instanceof DragIndicatorViewHolder) {
      ((DragIndicatorViewHolder) holder).bind();
    } else if (holder instanceof PriteBexViewHolder) {
      ((PriteBexViewHolder) holder).bind((StoreListItem.PriteBexItem) item);
    } else if (holder instanceof HeaderViewHolder) {
      ((HeaderViewHolder) holder).bind(((StoreListItem.HeaderItem) item).getTitleRes());
    } else if (holder instanceof StoreToFindViewHolder) {
      ((StoreToFindViewHolder) holder).bind(((StoreListItem.StoreToFindItem) item).getStore());
    } else if (holder instanceof SelectStoreItemViewHolder) {
      ((SelectStoreItemViewHolder) holder).bind(((StoreListItem.SelectStoreItem) item).getStore());
    } else {
      throw new RuntimeException("ViewHolder not supported");
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // viewType is itself a layout id, so it is inflated as given. attachToRoot is false because
    // RecyclerView attaches the row itself.
    View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);

    if (viewType == R.layout.store_list_item_drag_indicator) {
      return new DragIndicatorViewHolder(itemView);
    } else if (viewType == R.layout.store_list_item_header) {
      return new HeaderViewHolder(itemView);
    } else if (viewType == R.layout.stores_list_item) {
      return new StoreToFindViewHolder(itemView, storeToFindListener);
    } else if (viewType == R.layout.select_store_list_item) {
      return new SelectStoreItemViewHolder(itemView, selectStoreListener);
    } else if (viewType == R.layout.item_recent_stores) {
      // All recent stores rows share the single PriteBexAdapter passed to this class. If more
      // than one such row is bound, they all end up showing the last submitted list.
      return new PriteBexViewHolder(priteBexAdapter, priteBexListener,
          ItemPriteBexBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    } else {
      throw new RuntimeException("Invalid itemView type");
    }
  }

  /**
   * When payloads are present, each one replaces getItem as the source for the row, and they are
   * applied in order, so with two payloads the second one's values are what stays on screen. With
   * no payloads, the superclass call falls back to the two-argument onBindViewHolder above.
   */
  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position,
      List<Object> payloads) {
    if (!payloads.isEmpty()) {
      // each payload carries the updated list item for this holder
      for (Object payload : payloads) {
        if (holder instanceof DragIndicatorViewHolder) {
          ((DragIndicatorViewHolder) holder).bind();
        } else if (holder instanceof PriteBexViewHolder) {
          ((PriteBexViewHolder) holder).bind((StoreListItem.PriteBexItem) payload);
        } else if (holder instanceof HeaderViewHolder) {
          ((HeaderViewHolder) holder).bind(((StoreListItem.HeaderItem) payload).getTitleRes());
        } else if (holder instanceof StoreToFindViewHolder) {
          ((StoreToFindViewHolder) holder).bind(((StoreListItem.StoreToFindItem) payload).getStore());
        } else if (holder instanceof SelectStoreItemViewHolder) {
          ((SelectStoreItemViewHolder) holder).bind(((StoreListItem.SelectStoreItem) payload).getStore());
        } else {
          super.onBindViewHolder(holder, position, payloads);
        }
      }
    } else {
      super.onBindViewHolder(holder, position, payloads);
    }
  }

  /**
   * Hosts a horizontal inner list. The constructor sets up the layout manager, listener and shared
   * adapter once, and bind only hands the adapter a new list of stores.
   */
  static class PriteBexViewHolder extends RecyclerView.ViewHolder {
    private final PriteBexAdapter adapter;

    PriteBexViewHolder(PriteBexAdapter priteBexAdapter,
        PriteBexAdapter.PriteBexListener priteBexListener,
        ItemPriteBexBinding binding) {
      super(binding.getRoot());
      adapter = priteBexAdapter;

      LinearLayoutManager llm = new LinearLayoutManager(binding.getRoot().getContext());
      llm.setOrientation(RecyclerView.HORIZONTAL);
      binding.priteBexRecyclerView.setLayoutManager(llm);
      // The same listener is set on the shared adapter again every time one of these holders is
      // created.
      priteBexAdapter.setListener(priteBexListener);
      binding.priteBexRecyclerView.setAdapter(priteBexAdapter);
    }

    void bind(StoreListItem.PriteBexItem item) {
      adapter.submitList(item.getStores());
    }
  }

  /**
   * The drag handle row has fixed content, so bind has nothing to set.
   */
  static class DragIndicatorViewHolder extends RecyclerView.ViewHolder {
    DragIndicatorViewHolder(View view) {
      super(view);
    }

    void bind() {

    }
  }

  static class HeaderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.headerText) TextView headerText;

    HeaderViewHolder(View itemView) {
      super(itemView);
      // Fills headerText through the matching ViewBinding class, which throws if the layout lacks
      // the id.
      ButterKnife.bind(this, itemView);
    }

    /**
     * headerId is a string resource id taken from HeaderItem.getTitleRes(), so setText looks the
     * text up in resources.
     */
    void bind(int headerId) {
      headerText.setText(headerId);
    }
  }

  public static class StoreToFindViewHolder extends RecyclerView.ViewHolder {
    /**
     * Replaced on every bind, so a click on a recycled row reports the store it currently shows.
     */
    private StoreSearchResult storeItem;
    @BindView(R.id.changeStoreTextView) TextView storeName;
    @BindView(R.id.storeAddressTextView) TextView storeAddress;
    @BindView(R.id.storeDistanceTextView) TextView storeDistance;
    @BindView(R.id.walkingTimeTextView) TextView walkingTime;
    /**
     * Distance text, walking-time text and walking-time icon are shown or hidden together as one
     * group.
     */
    @BindViews({R.id.walkingTimeImageView, R.id.walkingTimeTextView, R.id.storeDistanceTextView}) List<View> locationDependantViews;

    private final OnStoreClickListener listener;

    StoreToFindViewHolder(View itemView, OnStoreClickListener listener) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      this.listener = listener;
    }

    void bind(StoreSearchResult storeSearchResult) {
      storeItem = storeSearchResult;
      storeName.setText(storeSearchResult.getName());
      storeAddress.setText(storeSearchResult.getAddress());
      String distance = storeSearchResult.getDistance();
      String walkingTime = storeSearchResult.getWalkingTime();
      // Location data counts as present if either value is non-null. For example, a distance of
      // "0.3 mi" with a null walkingTime shows all three views, and the walking-time text is set
      // to null, which a TextView shows as empty.
      boolean shouldShowLocationData = distance != null || walkingTime != null;
      ViewCollections.set(locationDependantViews, ViewUtils.VISIBILITY, shouldShowLocationData);
      // Texts are left untouched while the group is hidden, so a recycled row keeps the previous
      // store's values in views that are not visible.
      if (shouldShowLocationData) {
        storeDistance.setText(distance);
        this.walkingTime.setText(walkingTime);
      }
    }

    /**
     * Called through the binding's debounced listener on the row container. It passes on the
     * StoreSearchResultItem from the most recent bind.
     */
    @OnClick void onItemClick() {
      if (listener != null) {
        listener.onStoreSelected(storeItem.getStoreItem());
      }
    }

    public interface OnStoreClickListener {
      void onStoreSelected(StoreSearchResultItem storeSearchResultItem);
    }
  }

  /**
   * Store row whose colours, icons and clickability follow the store's collect status. On click it
   * reports an OrderStore instead of the raw search item.
   */
  public static class SelectStoreItemViewHolder extends RecyclerView.ViewHolder {
    private StoreSearchResult storeItem;
    @BindView(R.id.changeStoreTextView) TextView storeName;
    @BindView(R.id.storeAddressTextView) TextView storeAddress;
    @BindView(R.id.storeDistanceTextView) TextView storeDistance;
    @BindView(R.id.walkingTimeTextView) TextView walkingTime;
    @BindView(R.id.storeTimeImageView) ImageView storeTimeImageView;
    @BindView(R.id.storeTimeTextView) TextView storeTimeTextView;
    @BindView(R.id.walkingTimeImageView) ImageView walkingTimeImageView;
    @BindView(R.id.recyclerListItem) ConstraintLayout recyclerListItem;
    @BindViews({R.id.walkingTimeImageView, R.id.walkingTimeTextView, R.id.storeDistanceTextView}) List<View> locationDependantViews;

    private final OnItemClickListener listener;

    SelectStoreItemViewHolder(View itemView, OnItemClickListener listener) {
      super(itemView);
      this.listener = listener;
      ButterKnife.bind(this, itemView);
    }

    /**
     * The status supplies two colours: the time colour goes only on the collect-time text, and the
     * details colour goes on name, address, walking time and distance. It also picks both icons
     * and whether the container takes clicks.
     */
    private void applyColours(Context context, CollectStatus collectStatus) {
      int timeColour = ContextCompat.getColor(context, collectStatus.getTimeColourRes());
      int detailsColour = ContextCompat.getColor(context, collectStatus.getDetailsColourRes());
      int timeImage = collectStatus.getTimeImage();
      int walkingTimeImage = collectStatus.getWalkingTimeImage();
      boolean clickable = collectStatus.isClickable();

      storeTimeTextView.setTextColor(timeColour);
      storeTimeImageView.setImageResource(timeImage);

      walkingTimeImageView.setImageResource(walkingTimeImage);
      // This runs on every bind, after the binding's setOnClickListener has already made the
      // container clickable, so the status value is what finally applies. With false, taps on the
      // row no longer reach onItemClick.
      recyclerListItem.setClickable(clickable);

      storeName.setTextColor(detailsColour);
      storeAddress.setTextColor(detailsColour);
      walkingTime.setTextColor(detailsColour);
      storeDistance.setTextColor(detailsColour);
    }

    void bind(StoreSearchResult storeSearchResult) {
      storeItem = storeSearchResult;
      Context context = itemView.getContext();
      // The pair holds the collect status first and the text for storeTimeTextView second.
      kotlin.Pair<CollectStatus, String> currentCollectStatus = storeSearchResult.getCollectStatus();
      // A null pair throws before any view is touched, so the row shows nothing from this store.
      if (currentCollectStatus == null) {
        throw new IllegalStateException("current collect status must be provided");
      }
      applyColours(context, currentCollectStatus.getFirst());
      storeTimeTextView.setText(currentCollectStatus.getSecond());

      storeName.setText(storeSearchResult.getName());
      storeAddress.setText(storeSearchResult.getAddress());

      String distance = storeSearchResult.getDistance();
      String walkingTime = storeSearchResult.getWalkingTime();
      boolean shouldShowLocationData = distance != null || walkingTime != null;

      ViewCollections.set(locationDependantViews, ViewUtils.VISIBILITY, shouldShowLocationData);

      if (shouldShowLocationData) {
        storeDistance.setText(distance);
        this.walkingTime.setText(walkingTime);
      }
    }

    /**
     * Builds an OrderStore from the selected item's id, name, address and postcode. This listener
     * therefore receives a different type than the one used by StoreToFindViewHolder.
     */
    @OnClick void onItemClick() {
      if (listener != null) {
        StoreSearchResultItem storeSearchResultItem = storeItem.getStoreItem();

        OrderStore orderStore = new OrderStore(storeSearchResultItem.getStoreId(),
            storeSearchResultItem.getStoreName(),
            storeSearchResultItem.getStoreAddress(),
            storeSearchResultItem.getStorePostcode());
        listener.onStoreSelected(orderStore);
      }
    }

    public interface OnItemClickListener {
      void onStoreSelected(OrderStore orderStore);
    }
  }
}
