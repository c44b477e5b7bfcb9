/*
 * Marker class for the data binding build, carrying only the BindingBuildInfo annotation.
 */
package com.evvinex.android;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
