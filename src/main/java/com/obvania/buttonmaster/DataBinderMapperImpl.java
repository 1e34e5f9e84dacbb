/*
 * Data binding mapper for this module: its layout lookup table is empty, and collectMappers hands
 * back a single delegate, the mapper from the androidx base adapters library.
 */
package com.obvania.buttonmaster;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

import unnamed.DataBinderMapperBase;

public class DataBinderMapperImpl extends DataBinderMapperBase {
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP
      = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
  public final List collectMappers() {
    ArrayList result = new ArrayList<>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
