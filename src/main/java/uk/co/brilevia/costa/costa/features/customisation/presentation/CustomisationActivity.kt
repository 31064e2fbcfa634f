/*
 * Hosts the customisation screen in a dark-themed activity. The activity reads a CustomisationDto
 * and a category name from its intent and shows them in a CustomisationFragment. Callers should
 * build the intent with factory.createIntent, which writes both extras under the keys onCreate
 * reads. If either extra is missing, onCreate throws IllegalArgumentException.
 */
package uk.co.brilevia.costa.costa.features.customisation.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import theme.base.BaseActivity
import dagger.android.AndroidInjection as ActivityInjector
import app.customisation.CustomisationDto
import customisation2.CustomisationFragment

class CustomisationActivity : BaseActivity() {

    override fun getThemeMode(): Theme = Theme.DARK

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injects this activity's dependencies before any extras are read or the fragment is
        // added.
        ActivityInjector.inject(this)

        val customisationDto = intent.getParcelableExtra<CustomisationDto>("ARG_CUSTOMISATION_DTO")
            ?: throw IllegalArgumentException("Product must be provided")

        val categoryName = intent.getStringExtra("CATEGORY_NAME")
            ?: throw IllegalArgumentException("category name must be provided")

        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the earlier fragment itself, so adding it again would stack a second copy over
        // android.R.id.content.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    android.R.id.content,
                    CustomisationFragment.newInstance(customisationDto, categoryName),
                    CustomisationFragment::class.java.simpleName
                )
                .commit()
        }
    }

    companion object factory {

        /**
         * The extra keys here must match the ones onCreate reads, or the activity throws on
         * launch.
         */
        fun createIntent(
            context: Context,
            customisationDto: CustomisationDto,
            categoryName: String
        ): Intent = Intent(context, CustomisationActivity::class.java)
            .putExtra("ARG_CUSTOMISATION_DTO", customisationDto)
            .putExtra("CATEGORY_NAME", categoryName)
    }
}
