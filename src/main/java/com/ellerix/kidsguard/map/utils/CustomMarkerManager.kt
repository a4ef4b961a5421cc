/*
 * Draws LocationBean positions as map symbols and tracks which one is selected. Every bean that is
 * added is stored in markerMap with the Symbol created for it, so later calls can restyle that
 * symbol. Selecting a bean first returns the previous selection to the normal icon and sort key,
 * then marks the new one. Both icons are registered on the style at construction.
 */
package com.ellerix.kidsguard.map.utils

import com.ellerix.kidsguard.map.R
import com.ellerix.kidsguard.map.data.bean.LocationBean
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.plugins.annotation.Symbol
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions
import com.mapbox.mapboxsdk.utils.BitmapUtils

class CustomMarkerManager(mapView: MapView, mapboxMap: MapboxMap, style: Style) :
    SymbolManager(mapView, mapboxMap, style) {

  // marker id
  private val ID_ICON_SELECTED = "selected"
  private val ID_ICON_UNSELECTED = "unselected"

  /**
   * The selected symbol gets sort key 15; every other symbol gets 10.
   */
  private val PRIORITY_NORMAL = 10f
  private val PRIORITY_HIGH = 15f

  private var selectedBean: LocationBean? = null

  /**
   * Keyed by bean value because LocationBean is a data class, so an equal bean added twice keeps
   * only the later symbol here.
   */
  private val markerMap = mutableMapOf<LocationBean, Symbol>();

  init {
    // Allowing overlap keeps icons at close positions from hiding one another.
    this.iconAllowOverlap = true

    // set selected icon
    var bitmap = BitmapUtils.getBitmapFromDrawable(
        mapView.resources.getDrawable(R.drawable.ic_gps_position_s))
    style.addImage(ID_ICON_SELECTED, bitmap!!, false)

    // set unselected icon
    bitmap = BitmapUtils.getBitmapFromDrawable(
        mapView.resources.getDrawable(R.drawable.ic_gps_position_n))
    style.addImage(ID_ICON_UNSELECTED, bitmap!!, false)

  }

  private fun createMarker(bean: LocationBean, isSelect: Boolean): SymbolOptions {
    return SymbolOptions().withLatLng(LatLng(bean.latitude, bean.longitude))
        .withIconImage(
            if (isSelect)
              ID_ICON_SELECTED
            else
              ID_ICON_UNSELECTED
        )
        .withSymbolSortKey(if (isSelect)
          PRIORITY_HIGH
        else
          PRIORITY_NORMAL)
  }

  fun add(bean: LocationBean, isSelect: Boolean) {
    val symbol = create(createMarker(bean, isSelect))
    markerMap.put(bean, symbol);
  }

  fun addList(beans: List<LocationBean>) {
    for (bean in beans) {
      val symbol = create(createMarker(bean, false))
      markerMap.put(bean, symbol);
    }
  }

  fun update(bean: LocationBean, isSelect: Boolean) {
    val symbol = markerMap[bean]
    // A bean without a symbol is created in the requested state instead of being restyled.
    if(symbol == null){
      add(bean, isSelect)
    }else {
      if (isSelect) {
        symbol.symbolSortKey = PRIORITY_HIGH
        symbol.iconImage = ID_ICON_SELECTED
      } else {
        symbol.symbolSortKey = PRIORITY_NORMAL
        symbol.iconImage = ID_ICON_UNSELECTED
      }
      // Changed properties reach the map only after the symbol is passed back to the manager.
      this.update(symbol)
    }
  }

  fun clear() {
    this.selectedBean = null

    this.delete(markerMap.values.toMutableList())
    // Also empties the manager's own annotation collection after the symbols are deleted.
    this.annotations.clear()
    markerMap.clear()
  }

  fun select(bean: LocationBean) {
    if (selectedBean != null) {
      update(selectedBean!!, false)
    }
    update(bean, true)
    selectedBean = bean
  }

  fun select(symbol: Symbol) {
    if (selectedBean != null) {
      update(selectedBean!!, false)
    }

    // Finds the bean by comparing symbol ids, because the map is keyed by bean.
    for (entry in markerMap){
      if(entry.value.id == symbol.id){
        update(entry.key, true)
        selectedBean = entry.key
      }
    }
  }

  fun checkIsSelected(bean: LocationBean): Boolean {
    // Compares latitude, longitude and date with the selected bean, and gives false when nothing
    // is selected.
    return selectedBean?.run {
      latitude.equals(bean.latitude) && longitude.equals(bean.longitude) &&
          date.equals(bean.date)
    } ?: false
  }
}
