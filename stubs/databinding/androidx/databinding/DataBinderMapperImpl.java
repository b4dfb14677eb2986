package androidx.databinding;

/**
 * Stand-in for the class the data-binding compiler generates for the app: the root mapper, which
 * starts from the app's own com.brareren.eshipping.DataBinderMapperImpl (and its dependencies).
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.brareren.eshipping.DataBinderMapperImpl());
    }
}
