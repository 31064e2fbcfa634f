/*
 * Shows a light-themed screen with a titled list of express QR codes. onCreate inflates the
 * binding, sets the title and attaches the injected adapter, and onDestroy disposes any stored
 * subscription.
 */
package app.qrcode

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
import theme.base.BaseActivity
import app.belnovio.GetQRCodeObserver
import app.resources6.ResourceIdsSecondary
import app.ui.binding3.RecyclerSectionBinding
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

/**
 * Silences lint's warning that this activity is not declared in the manifest.
 */
@SuppressLint("Registered")
class QrCodeActivity : BaseActivity() {

    private lateinit var binding: RecyclerSectionBinding
    /**
     * Must be injected before onCreate reads it; reading a lateinit field too early throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var belnoVioCodeDbViewingAdapter: BelnoVioCodeAdapter
    @Inject
    lateinit var getQRCodeObserver: GetQRCodeObserver
    private var disposable: Disposable? = null

    override fun getThemeMode(): BaseActivity.Theme = BaseActivity.Theme.LIGHT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before setContentView and every view access below.
        binding = RecyclerSectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.sectionBinding.title.setText(ResourceIdsSecondary.express_qr_codes_title)
        // Setup List
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this, 0))
        binding.recyclerView.adapter = belnoVioCodeDbViewingAdapter

        //Setup Repo Observer
        getQRCodeObserver.apply {

        }
    }

    override fun onDestroy() {
        // ?. skips the call when no subscription is stored; disposing before super.onDestroy ends
        // it while the activity still exists.
        disposable?.dispose()
        super.onDestroy()
    }
}
