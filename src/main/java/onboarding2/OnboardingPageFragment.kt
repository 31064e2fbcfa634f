/*
 * Shows one onboarding page built from parcelled page details: either a remote-content page with
 * an image loaded by URL, or a default page with a drawable or an animation. newInstance stores
 * the details in the arguments, and onViewCreated reads them back and binds the layout. While the
 * view binding exists, the lifecycle callbacks pause, resume and cancel the animation.
 */
package onboarding2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.ui.binding.LottieSplashBinding
import com.bumptech.glide.Glide
import uk.co.renmerex.welcomemodule.onboarding.model.OnboardingPageDetails

class OnboardingPageFragment : Fragment() {
    private var binding: LottieSplashBinding? = null
    /**
     * Throws when called while binding is null, which is before onCreateView and after
     * onDestroyView.
     */
    private fun getBinding() = binding
        ?: throw IllegalArgumentException("Cannot access binding outside of onCreateView & onDestroyView as it will be null")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LottieSplashBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fails with IllegalArgumentException if the fragment was created without newInstance and
        // so has no details argument.
        val pageDetails = requireNotNull(arguments?.getParcelable<OnboardingPageDetails>(ARG_PAGE_DETAILS))
        bindPage(pageDetails)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the animation before clearing binding, since getBinding throws afterwards.
        getBinding().animationView.cancelAnimation()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        getBinding().animationView.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        getBinding().animationView.resumeAnimation()
    }

    private fun bindPage(details: OnboardingPageDetails) {
        when (details) {
            is OnboardingPageDetails.ContentfulOnboardingPageDetails -> bindContentfulPage(details)
            is OnboardingPageDetails.DefaultOnboardingPageDetails -> bindDefaultPage(details)
        }
    }

    private fun bindContentfulPage(details: OnboardingPageDetails.ContentfulOnboardingPageDetails) {
        val binding = getBinding()
        binding.root.setBackgroundColor(details.pageBackgroundColorInt)
        Glide.with(this)
            .load(details.imageUrl)
            .into(binding.iconImage)
        binding.footerText.text = details.pageHeadingText
        binding.captionText.text = details.pageSubHeadingText
    }

    private fun bindDefaultPage(details: OnboardingPageDetails.DefaultOnboardingPageDetails) {
        val binding = getBinding()
        binding.root.setBackgroundColor(details.backgroundColorInt)
        // An animation takes precedence: with animationRes set, the animation view shows and the
        // icon is hidden; otherwise only the icon shows.
        val hasAnimation = details.animationRes != null

        binding.iconImage.isVisible = !hasAnimation
        binding.animationView.isVisible = hasAnimation

        // The drawable is still applied when an animation is present, though the icon stays hidden
        // then.
        details.drawableRes?.let {
            binding.iconImage.setImageResource(it)
        }
        details.animationRes?.let {
            binding.animationView.let { animationView ->
                animationView.setImageAssetsFolder(details.animationImagesPath)
                animationView.setAnimation(it)
                // starts the animation
                animationView.playAnimation()
                animationView.repeatCount = details.repeatCount
            }
        }
        binding.footerText.text = details.title
        binding.captionText.text = details.description
    }

    companion object {
        private const val ARG_PAGE_DETAILS = "ARG_PAGE_DETAILS"

        /**
         * Use this factory rather than the constructor; the details travel in the arguments
         * bundle, so they are restored when the system recreates the fragment.
         */
        fun newInstance(
            pageDetails: OnboardingPageDetails,
        ): OnboardingPageFragment {
            val fragment = OnboardingPageFragment()
            fragment.arguments =
                Bundle().apply {
                    putParcelable(ARG_PAGE_DETAILS, pageDetails)
                }
            return fragment
        }
    }
}
