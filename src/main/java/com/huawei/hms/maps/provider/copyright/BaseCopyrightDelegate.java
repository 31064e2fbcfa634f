package com.huawei.hms.maps.provider.copyright;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hms.maps.MapClientIdentify;
import com.huawei.hms.maps.foundation.utils.CountryCodeProvider;
import com.huawei.hms.maps.provider.consts.ColorConsts;
import com.huawei.hms.maps.provider.huawei.adv.R;
import com.huawei.hms.maps.utils.LogM;

/**
 * Base delegate of the copyright logo view.
 *
 */
public class BaseCopyrightDelegate {

    private static final String TAG = "BaseCopyrightDelegate";

    /**
     * Inflater for the dialog layout.
     */
    protected LayoutInflater layoutInflater;

    protected Context context;

    protected FrameLayout.LayoutParams legalLayoutParams;

    /**
     * Map type, decides which logo variant is shown.
     */
    private int mapType;

    /**
     * Gravity of the logo within its parent.
     */
    protected int gravity = Gravity.START | Gravity.BOTTOM;

    /**
     * -1 marks a margin not yet loaded; createLegalLayout replaces each -1 with the dimension
     * resource value.
     */
    private int marginStart = -1;

    private int marginTop = -1;

    private int marginEnd = -1;

    protected int marginBottom = -1;

    /**
     * Whether the copyright logo is displayed.
     */
    private boolean logoVisible = true;

    private boolean darkMode = false;

    private CopyrightDialog dialog;

    protected LinearLayout legalLayout;

    protected ImageView logoImage;

    /**
     * Handler for the delayed logo restore.
     */
    private final Handler handler = new Handler();

    /**
     * Zero means not yet measured; the check methods fill these lazily from the parent size.
     */
    private int verticalSlack;
    private int horizontalSlack;


    protected void initLegalLayout() {}

    /**
     * Constructs a copyright delegate.
     *
     * @param context application Context
     * @param mapType the map type
     */
    public BaseCopyrightDelegate(Context context, int mapType) {
        this.context = context;
        this.mapType = mapType;
    }

    /**
     * Watch UI mode picks the watch delegate; a missing UiModeManager falls back to the phone
     * delegate.
     */
    static public BaseCopyrightDelegate create(Context context, int mapType) {
        // Watches use a dedicated delegate.
        UiModeManager mgr = (UiModeManager)context.getSystemService(Context.UI_MODE_SERVICE);
        boolean isWatch =
            mgr != null && mgr.getCurrentModeType() == Configuration.UI_MODE_TYPE_WATCH;
        if (isWatch) {
            return new WatchCopyrightDelegate(context, mapType);
        } else {
            return new PhoneCopyrightDelegate(context, mapType);
        }
    }

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        if(dialog != null) {
            updateLegalTheme(dialog.getContentView());
        }
    }

    public boolean isDarkMode() {
        return darkMode;
    }

    /**
     * Sets the logo position.
     *
     * @param gravity logo position
     */
    public void setGravity(int gravity) {
        // Gravity changes only when the stored margins still fit the current slack; otherwise the
        // call is ignored.
        if (checkPadding(marginStart, marginTop, marginEnd, marginBottom)) {
            this.gravity = gravity;
            applyLegalLayout();
        }
    }

    /**
     * Checks whether spacing parameters are valid.
     *
     * @param ps Space between the logo and the layout start side
     * @param pt Space between the logo and the top of the layout
     * @param pe Space between the logo and the layout end side
     * @param pb Space between the logo and the bottom of the layout
     *
     * @return true - valid false - invalid
     */
    private boolean checkPadding(int ps, int pt, int pe, int pb) {
        return checkHorizontalScope("paddingStart", ps) && checkHorizontalScope("paddingEnd", pe)
            && checkVerticalScope("paddingBottom", pb) && checkVerticalScope("paddingTop", pt);
    }

    /**
     * Checks whether the spacing in the horizontal direction is valid.
     *
     * @param name Name of the direction
     * @param space Space in the direction
     *
     * @return true - valid false - invalid
     */
    private boolean checkHorizontalScope(String name, int space) {
        // Calculates the maximum valid space value in the horizontal direction during the first drawing.
        if (horizontalSlack == 0 && legalLayout != null && legalLayout.getParent() instanceof ViewGroup) {
            horizontalSlack =
                ((ViewGroup)legalLayout.getParent()).getWidth() - legalLayout.getWidth();
        }

        // Before the layout is attached, slack stays 0, so only a spacing of exactly 0 passes.
        boolean result = space >= 0 && space <= horizontalSlack;
        if (!result) {
            LogM.e(TAG, "checkHorizontalScope Failed: " + name + " is out of range");
        }
        return result;
    }

    /**
     * Checks whether the spacing in the vertical direction is valid.
     *
     * @param name Name of the direction
     * @param space Space in the direction
     *
     * @return true - valid false - invalid
     */
    private boolean checkVerticalScope(String name, int space) {
        // Calculates the maximum valid space value in the vertical direction during the first drawing.
        if (verticalSlack == 0 && legalLayout != null && legalLayout.getParent() instanceof ViewGroup) {
            verticalSlack = ((ViewGroup)legalLayout.getParent()).getHeight() - legalLayout.getHeight();
        }

        boolean result = space >= 0 && space <= verticalSlack;
        if (!result) {
            LogM.e(TAG, "checkVerticalScope Failed: " + name + " is out of range");
        }
        return result;
    }

    public LinearLayout getLegalLayout() {
        // Builds a new layout on every call, replacing the fields that earlier calls set.
        return createLegalLayout(context);
    }

    private LinearLayout createLegalLayout(Context context) {
        if (marginStart == -1) {
            marginStart = context.getResources().getDimensionPixelOffset(R.dimen.legal_margin_start);
        }
        if (marginTop == -1) {
            marginTop = context.getResources().getDimensionPixelOffset(R.dimen.legal_margin_top);
        }
        if (marginEnd == -1) {
            marginEnd = context.getResources().getDimensionPixelOffset(R.dimen.legal_margin_end);
        }
        if (marginBottom == -1) {
            marginBottom = context.getResources().getDimensionPixelOffset(R.dimen.legal_margin_bottom);
        }
        layoutInflater = LayoutInflater.from(context);
        legalLayout = new LinearLayout(context);
        legalLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        logoImage = new ImageView(context);
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        logoImage.setLayoutParams(imgParams);
        // Reads the current mapType, so the logo matches the type passed to the constructor or set
        // later.
        logoImage.setImageResource(getLogoResId());
        legalLayout.addView(logoImage);

        // Hook runs last, so subclasses see layout, params and logoImage already set.
        initLegalLayout();
        return legalLayout;
    }

    public void setMapType(int mapType) {
        // Before the layout exists the new map type is dropped, not stored.
        if (legalLayout == null) {
            return;
        }
        this.mapType = mapType;
        logoImage.setImageResource(getLogoResId());
    }

    /**
     * Switches between the copyright logo and the navinfo logo.
     *
     * @param visible true shows the copyright logo, false shows the navinfo logo
     */
    public void setLogoVisible(boolean visible) {
        if (logoVisible == visible) {
            return;
        }
        if (legalLayout == null){
            return;
        }
        logoVisible = visible;
        if (visible) {
            // Cancels a pending restore so it cannot fire after the logo was shown directly.
            handler.removeCallbacks(restoreLogoTask);
            int logoResId = getLogoResId();
            logoImage.setImageResource(logoResId);
        } else {
            logoImage.setImageResource(R.drawable.ic_navinfo_logo);
        }
    }

    /**
     * Sets the space between the logo and the layout. Note: all four parameters must not be negative
     * and must fit within the parent view.
     *
     * @param ps Space between the logo and the layout start side
     * @param pt Space between the logo and the top of the layout
     * @param pe Space between the logo and the layout end side
     * @param pb Space between the logo and the bottom of the layout
     *
     * @return true - set success false - set failed
     */
    public boolean setPadding(int ps, int pt, int pe, int pb) {
        if (legalLayout == null) {
            return false;
        }
        // All four values are checked against the slack before any is stored, so a failed call
        // leaves the margins unchanged.
        boolean isValid = checkPadding(ps, pt, pe, pb);
        if (!isValid) {
            return false;
        }
        marginStart = ps;
        marginTop = pt;
        marginEnd = pe;
        marginBottom = pb;
        applyLegalLayout();
        return true;
    }

    /**
     * Displays a copyright dialog box.
     */
    protected void showCopyrightDialog() {
        try{
            if (dialog == null) {
                Context appContext = MapClientIdentify.getAppContext();
                if (appContext != null && layoutInflater != null) {
                    final ViewGroup contentView = (ViewGroup)layoutInflater.inflate(
                        R.layout.layout_copyright_dialog, null);
                    updateLegalTheme(contentView);
                    String countryCode = CountryCodeProvider.getCountryCode();
                    LogM.d(TAG, "country code is " + countryCode);
                    TextView tvMapStatement = contentView.findViewById(R.id.tvMapStatement);
                    TextView tvMapPetal = contentView.findViewById(R.id.tvMapPetal);
                    // Chinese texts for the China country code.
                    if (countryCode!=null && (countryCode.equals("CN") || countryCode.equals("cn"))){
                        tvMapStatement.setText("地图数据版权声明");
                        tvMapPetal.setText("探索花瓣地图");
                    }
                    contentView.findViewById(R.id.copyright_dialog_legal)
                        .setOnClickListener(this::onLegalClick);
                    contentView.findViewById(R.id.copyright_dialog_petal_maps)
                        .setOnClickListener(this::onPetalClick);
                    contentView.findViewById(R.id.copyright_dialog_cancel)
                        .setOnClickListener(this::onCancelClick);
                    dialog = new CopyrightDialog(appContext, contentView);
                } else {
                    LogM.e(TAG, "onLegalMarkClicked: create copyright dialog failed: appContext == null");
                }
            }
            // The dialog is created once and reused; later calls only show it again.
            if (dialog != null) {
                dialog.show();
                CopyrightLogReporter.reportCopyrightClick("logo", "success");
                return;
            }
        }catch (Exception e){
            LogM.e(TAG, "show copyright dialog failed: " + e.getMessage(), true);
        }
        // Reached when the dialog could not be built or show threw.
        CopyrightLogReporter.reportCopyrightClick("logo", "failed");
    }

    /**
     * Click the copyright statement entry.
     */
    protected void onLegalClicked(){
        // intend to override
    }

    /**
     * Click the Petal Maps entry.
     */
    protected void onPetalClicked(){
        // intend to override
    }

    /**
     * Click the close button to close the copyright dialog box.
     *
     */
    private void onCancelClick(View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Applies the margins that belong to the given gravity.
     *
     * @param gravity Map logo position.
     */
    protected void applyGravity(int gravity) {
        // Each corner sets its two margins and zeroes the other two, so moving between corners
        // leaves no stale offset. Combined or other gravities change no margins.
        switch (gravity) {
            case Gravity.START | Gravity.TOP:
                legalLayoutParams.setMarginStart(marginStart);
                legalLayoutParams.topMargin = marginTop;
                legalLayoutParams.setMarginEnd(0);
                legalLayoutParams.bottomMargin = 0;
                break;
            case Gravity.START | Gravity.BOTTOM:
                legalLayoutParams.setMarginStart(marginStart);
                legalLayoutParams.bottomMargin = marginBottom;
                legalLayoutParams.setMarginEnd(0);
                legalLayoutParams.topMargin = 0;
                break;
            case Gravity.END | Gravity.TOP:
                legalLayoutParams.setMarginEnd(marginEnd);
                legalLayoutParams.topMargin = marginTop;
                legalLayoutParams.bottomMargin = 0;
                legalLayoutParams.setMarginStart(0);
                break;
            case Gravity.END | Gravity.BOTTOM:
                legalLayoutParams.setMarginEnd(marginEnd);
                legalLayoutParams.bottomMargin = marginBottom;
                legalLayoutParams.setMarginStart(0);
                legalLayoutParams.topMargin = 0;
                break;
            default:
                LogM.d(TAG, "gravity is other");
                break;
        }
    }

    /**
     * Applies the current gravity and margins to the legal layout.
     */
    private void applyLegalLayout() {
        if (legalLayout != null && legalLayoutParams != null && context != null) {
            applyGravity(gravity);
            legalLayoutParams.gravity = gravity;
            legalLayout.setLayoutParams(legalLayoutParams);
        }
    }

    public void scheduleLogoRestore() {
        if (logoVisible) {
            return;
        }
        if(legalLayout == null){
            return;
        }

        handler.removeCallbacks(restoreLogoTask);
        handler.postDelayed(restoreLogoTask, 2000L);
    }


    /**
     * The handler callback is removed before the layout references are dropped, so restoreLogoTask
     * does not run later on a released delegate.
     */
    public void release(){
        legalLayoutParams = null;
        legalLayout = null;
        handler.removeCallbacks(restoreLogoTask);
        gravity = Gravity.START | Gravity.BOTTOM;
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        context = null;
    }

    private void onPetalClick(View v) {
        onPetalClicked();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void onLegalClick(View v) {
        onLegalClicked();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private final Runnable restoreLogoTask = new Runnable() {
        @Override
        public void run() {
            int logoResId = getLogoResId();
            logoImage.setImageResource(logoResId);
            logoVisible = true;
        }
    };

    private int getLogoResId() {
        int logoResId = R.drawable.ic_copyright_dark;
        // Map types 0 and 2 use the light logo; every other value uses the dark one.
        if (mapType == 0 || mapType == 2) {
            logoResId = R.drawable.ic_copyright_light;
        }
        return logoResId;
    }

    private void updateLegalTheme(ViewGroup contentView) {
        boolean darkCopyRightTheme = isDarkMode();
        try{
            // Child indexes depend on the order in layout_copyright_dialog; any cast or lookup
            // failure is caught and only logged, leaving the theme unchanged.
            LinearLayout contentLayout = (LinearLayout) contentView.getChildAt(0);
            ImageView iconImage = (ImageView) contentLayout.getChildAt(0);
            FrameLayout legalMapLayout = (FrameLayout) contentLayout.getChildAt(1);
            FrameLayout petalMapLayout = (FrameLayout) contentLayout.getChildAt(2);
            TextView copyrightTitle = (TextView) contentLayout.getChildAt(3);
            TextView legalMapTitle = (TextView) legalMapLayout.getChildAt(0);
            TextView petalMapTitle = (TextView) petalMapLayout.getChildAt(0);
            ImageView dividerLeftImage = (ImageView) legalMapLayout.getChildAt(1);
            ImageView dividerRightImage = (ImageView) petalMapLayout.getChildAt(1);
            contentLayout.setBackgroundResource(darkCopyRightTheme? R.drawable.shape_copyright_dialog_dark:R.drawable.shape_copyright_dialog_light);
            legalMapTitle.setTextColor(darkCopyRightTheme?ColorConsts.DARK_TEXT_COLOR:ColorConsts.LIGHT_TEXT_COLOR);
            petalMapTitle.setTextColor(darkCopyRightTheme?ColorConsts.DARK_TEXT_COLOR:ColorConsts.LIGHT_TEXT_COLOR);
            copyrightTitle.setTextColor(darkCopyRightTheme?ColorConsts.DARK_TITLE_COLOR:ColorConsts.LIGHT_TITLE_COLOR);
            iconImage.setImageResource(darkCopyRightTheme?R.drawable.ic_copyright_dark:R.drawable.ic_copyright_light);
            dividerLeftImage.setImageResource(darkCopyRightTheme?R.drawable.icon_next_dark:R.drawable.icon_next_light);
            dividerRightImage.setImageResource(darkCopyRightTheme?R.drawable.icon_next_dark:R.drawable.icon_next_light);
        }catch (Throwable ex){
            LogM.e(TAG, "Error updating legal layout.");
        }
    }
}
