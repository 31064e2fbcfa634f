/*
 * Read-only extension properties that give the store finder's screen binding and its list row
 * bindings the names the screen and its adapters use. Every getter returns the binding's field as
 * it stands and stores nothing. Screen-level names come first, then row names. Several row binding
 * types each get their own rootView, walkingTimeTextView or storeDistanceTextView, so adapter code
 * can use one name for each row kind.
 */
package uk.co.renmerex.storefindermodule.storefinder.presentation

import app.sections.FooterBinding
import app.ui.binding2.DetailRowBinding
import app.ui.binding2.HeaderRowBinding
import app.ui.binding2.IconRowBinding
import app.ui.binding2.ListBinding
import app.ui.binding2.ListScreenBinding
import app.ui.binding2.MapPanelBinding
import app.ui.binding2.SectionBinding

// The store finder's views under the names its screen and list adapters read them by; the binding
// classes (app.ui.binding2) hold them under others.

internal val ListScreenBinding.storeFinderMapView get() = mapSection
internal val MapPanelBinding.costaMapView get() = mapView
/**
 * The toolbar is a whole FooterBinding; toolbarTitle and toolbarRoot below read into it.
 */
internal val ListScreenBinding.toolbar get() = footerSection
internal val FooterBinding.toolbarTitle get() = title
internal val FooterBinding.toolbarRoot get() = root
internal val ListScreenBinding.locateMeCTA get() = floatingButton
internal val ListScreenBinding.searchThisAreaCta get() = progressButton
internal val ListScreenBinding.searchCardView get() = cardView
internal val ListScreenBinding.storesListBottomSheet get() = listLayout
internal val ListScreenBinding.collapsedBottomSheetBar get() = footerLayout
internal val ListScreenBinding.playServicesErrorLayout get() = frameContainer

/**
 * Each binding type gets its own rootView returning its root, so the name resolves by the
 * receiver's type.
 */
internal val SectionBinding.rootView get() = root
internal val ListBinding.rootView get() = root
internal val HeaderRowBinding.rootView get() = root
internal val HeaderRowBinding.walkingTimeImageView get() = icon
internal val HeaderRowBinding.walkingTimeTextView get() = textTwo
internal val HeaderRowBinding.storeDistanceTextView get() = textThree
internal val DetailRowBinding.rootView get() = root
internal val DetailRowBinding.travelTimeIcon get() = iconOne
internal val DetailRowBinding.selectStoreItemClick get() = iconThree
internal val DetailRowBinding.walkingTimeTextView get() = textTwo
internal val DetailRowBinding.storeDistanceTextView get() = textFour
internal val IconRowBinding.recentStoreItemClick get() = secondIcon
