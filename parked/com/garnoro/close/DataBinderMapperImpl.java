/*
 * Data-binding mapper that merges other mappers; its layout-id lookup starts empty, with capacity
 * zero.
 */
package com.garnoro.close;

import android.util.SparseIntArray;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
   private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
}
