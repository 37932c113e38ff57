package com.dorrotra.maiganapp;

/**
 * Variable ids of the app's layouts. Every layout names its one variable viewModel, so 1 is the id
 * that setVariable accepts and notifyPropertyChanged reports; 0 means all properties.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
