/*
 * Maps the layout resource ids of seven dashboard item layouts to their data binding classes. A
 * static table turns each resource id into a small local number, and getDataBinder switches on
 * that number. It checks the root view's tag against the one expected string for that layout and
 * builds the matching binding, while unknown ids give null. collectDependencies names two further
 * mappers, so layouts this class does not know can be resolved by them.
 */
package uk.co.renmerex.dashboardmodule;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean "not one of these layouts". The values must stay distinct and above zero.
   */
  private static final int LAYOUT_ITEMDASHBOARDBACKGROUND = 1;

  private static final int LAYOUT_ITEMDASHBOARDBEANS = 2;

  private static final int LAYOUT_ITEMDASHBOARDCOMMONGAME = 3;

  private static final int LAYOUT_ITEMDASHBOARDINVERSESEGMENT = 4;

  private static final int LAYOUT_ITEMDASHBOARDSCANOPTIONS = 5;

  private static final int LAYOUT_ITEMDASHBOARDSEGMENT = 6;

  private static final int LAYOUT_ITEMDASHBOARDSIMPLEANIMATION = 7;

  /**
   * Sized for the seven entries put in the static block below. The table is filled once at class
   * load and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(dashboard.R.layout.item_dashboard_background, LAYOUT_ITEMDASHBOARDBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dashboard.R.layout.item_dashboard_beans, LAYOUT_ITEMDASHBOARDBEANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dashboard.R.layout.item_dashboard_common_game, LAYOUT_ITEMDASHBOARDCOMMONGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dashboard.R.layout.item_dashboard_inverse_segment, LAYOUT_ITEMDASHBOARDINVERSESEGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dashboard.R.layout.item_dashboard_scan_options, LAYOUT_ITEMDASHBOARDSCANOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dashboard.R.layout.item_dashboard_segment, LAYOUT_ITEMDASHBOARDSEGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dashboard.R.layout.item_dashboard_simple_animation, LAYOUT_ITEMDASHBOARDSIMPLEANIMATION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id from another module is not in the table, so get gives 0. The check
    // then fails and null is returned, leaving the layout to another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so any view of a known layout that has no tag fails
      // with a RuntimeException instead of getting a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMDASHBOARDBACKGROUND: {
          // The tag must equal this exact string. A view of the same layout carrying any other tag
          // gets an IllegalArgumentException that quotes the received tag.
          if("layout/item_dashboard_background_0".equals(tag)) {
            return new app.dashboard.databinding.WeldeTorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dashboard_background is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDASHBOARDBEANS: {
          if("layout/item_dashboard_beans_0".equals(tag)) {
            return new app.dashboard.databinding.BeansStampsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dashboard_beans is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDASHBOARDCOMMONGAME: {
          if("layout/item_dashboard_common_game_0".equals(tag)) {
            return new app.dashboard.databinding.MinimisedStampBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dashboard_common_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDASHBOARDINVERSESEGMENT: {
          if("layout/item_dashboard_inverse_segment_0".equals(tag)) {
            return new app.dashboard.databinding.TitleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dashboard_inverse_segment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDASHBOARDSCANOPTIONS: {
          if("layout/item_dashboard_scan_options_0".equals(tag)) {
            return new app.dashboard.databinding.DualCardLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dashboard_scan_options is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDASHBOARDSEGMENT: {
          if("layout/item_dashboard_segment_0".equals(tag)) {
            return new app.dashboard.databinding.TextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dashboard_segment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDASHBOARDSIMPLEANIMATION: {
          if("layout/item_dashboard_simple_animation_0".equals(tag)) {
            return new app.dashboard.databinding.DashboardCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dashboard_simple_animation is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table, because every stored local number has a
    // case above that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is read, so views[0] below is always
    // present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a known layout this method still returns null
      // after the check, and an untagged first view still throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of two matches the two mappers added, and the list is new on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new uk.co.renmerex.uimodule.DataBinderMapperImpl());
    return result;
  }
}
