/*
 * Callback with no arguments, fired by a tap on a marker info window's clickable area.
 */
package com.torvira.youe.map;

public interface OnClickInfoWindowLisener {
    void  onClickMarkerInfoWindow( );
}
