package com.ellerix.kidsguard.map.utils

import android.graphics.Color
import com.mapbox.mapboxsdk.annotations.PolygonOptions
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import kotlin.math.cos
import kotlin.math.sin

class CirclePolygonOptions(var centerCoordinates: LatLng, // Center of the Circle in terms on LatLng.
    var radiusInKilometers: Double, // Circle radius represented in kilometers.
    var numberOfSides: Int // Number of sides of the "circular polygon".
) {

  // This class is used to generate PolygonOptions that are shaped like a circle.

  /* List that will hold the LatLng coordinates of the PolygonOptions in the shape of a Circle. */
  private val positions = ArrayList<LatLng>(numberOfSides)

  private val polygonOption: PolygonOptions = PolygonOptions()
  /**
   * The literal is a Long above Int.MAX_VALUE, so toInt is needed to get the ARGB Int.
   */
  private val fillColor = 0xFFCCCCCC.toInt()

  init {
    // Positions must exist before addAll copies them into the options.
    updatePositionsWithRadius(radiusInKilometers)
    polygonOption.addAll(positions).fillColor(fillColor).strokeColor(Color.TRANSPARENT).alpha(0.6f)
  }

  fun updatePositionsWithRadius(radiusInKilometers: Double) {
    this.radiusInKilometers = radiusInKilometers
    calculatePositions()
    // Points are replaced only once the options already hold some, which init guarantees.
    if (polygonOption.points?.isNullOrEmpty() == false) {
      polygonOption.polygon.points = positions
    }
  }

  fun updatePositionsWithCenter(latLng: LatLng) {
    centerCoordinates = latLng
    calculatePositions()
    if (polygonOption.points?.isNullOrEmpty() == false) {
      polygonOption.polygon.points = positions
    }
  }


  /**
   * Method that will take into account the values of the private variables of this class
   * and calculate the LatLng coordinates needed for a Polygon that will represent the Circular area.
   */
  private fun calculatePositions() {
    positions.clear() // Important that we clear the list first!
    // Near the poles the cosine nears zero and the longitude offset grows without bound.
    val scaleFactor = cos(centerCoordinates.latitude * Math.PI / 180) // We need to use the cosine function to adjust our vertices positions.

    // since the map is 2-D representation of the 3-D earth.
    val changeForXAxis = radiusInKilometers / (scaleFactor * 111.319)
    val changeForYAxis = radiusInKilometers / 110.574
    // For example, 36 sides give steps of 10 degrees. Zero sides makes this infinite and the loop
    // below adds nothing.
    val changeInRadians = 2 * Math.PI / numberOfSides.toDouble()

    /* For each side of the polygon to be made, multiply the change in radians with the x and y values of the LatLng
     * object. If you remove the "changeInRadians" part, the vertices would all be one point. */
    for (n in 0 until numberOfSides) {
      val x = centerCoordinates.longitude + changeForXAxis * cos(n * changeInRadians)
      val y = centerCoordinates.latitude + changeForYAxis * sin(n * changeInRadians)
      val vertex = LatLng(y, x)

      positions.add(vertex)
    }
  }


  fun attachMapView(mapBox: MapboxMap) {
    mapBox.addPolygon(polygonOption)
  }


  fun updateSelfWithRadius(mapBox: MapboxMap, radius: Double) {
    updatePositionsWithRadius(radius)
    mapBox.updatePolygon(polygonOption.polygon)
  }

  fun hideSelf(mMapboxMap: MapboxMap) {
    polygonOption.fillColor(Color.TRANSPARENT)
    mMapboxMap.updatePolygon(polygonOption.polygon)
  }

  fun showSelfWithCenterChange(mMapboxMap: MapboxMap) {
    polygonOption.fillColor(fillColor)
    // The circle is recentred on the current camera target.
    val target = mMapboxMap.cameraPosition.target
    updatePositionsWithCenter(target)
    mMapboxMap.updatePolygon(polygonOption.polygon)
  }
}
