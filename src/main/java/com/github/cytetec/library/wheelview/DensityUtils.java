package com.github.cytetec.library.wheelview;

/**
 * Second name for the library's DensityUtils; it inherits dip2px and the rest from there.
 */
public class DensityUtils extends com.github.cytetec.library.utils.DensityUtils {
}
