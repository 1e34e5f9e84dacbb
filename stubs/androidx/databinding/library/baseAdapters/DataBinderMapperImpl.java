/*
 * Stand-in for the mapper of data binding's base adapters (androidx.databinding:databinding-adapters,
 * not served here). It binds no layouts and depends on no other module's mapper.
 */
package androidx.databinding.library.baseAdapters;

import unnamed.DataBinderMapperBase;

public class DataBinderMapperImpl extends DataBinderMapperBase {
}
