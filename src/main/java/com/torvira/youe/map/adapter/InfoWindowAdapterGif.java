/*
 * Supplies an AMap marker info window that shows an animated GIF. Each getInfoWindow call inflates
 * view_location_gif, decodes the raw leida GIF into a new GifDrawable and sets it on the
 * GifImageView, so every call builds a fresh view and decoder. getInfoContents returns null
 * because the whole window comes from getInfoWindow.
 */
package com.torvira.youe.map.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.torvira.youe.R;

import java.io.IOException;
import java.io.InputStream;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class InfoWindowAdapterGif
  implements AMap.InfoWindowAdapter
{
  private LinearLayout linearLayout;
  private Context mContext;
  
  public InfoWindowAdapterGif(Context context)
  {
    this.mContext = context;
  }
  
  private View getTopView()
  {
    View view = LayoutInflater.from(this.mContext).inflate(R.layout.view_location_gif, null);
    GifImageView imageView = (GifImageView)view.findViewById(R.id.img_background_choose);
    try
    {
      InputStream inputStream = this.mContext.getResources().openRawResource(R.raw.leida);
      GifDrawable gif = new GifDrawable(inputStream);
      imageView.setImageDrawable(gif);
    }
    catch (IOException e)
    {
      // If reading fails, the trace is printed and the inflated view is still returned, only
      // without the animation.
      e.printStackTrace();
    }
    return view;
  }
  
  @Override
  public View getInfoContents(Marker marker)
  {
    return null;
  }
  
  @Override
  public View getInfoWindow(Marker marker)
  {
    View view = getTopView();
    return view;
  }
}
