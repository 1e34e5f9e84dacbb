package unnamed;

public abstract class TestTagsFlags {
    /**
     * Compose's own key: a parent's value wins when nodes merge.
     */
    public static final androidx.compose.ui.semantics.SemanticsPropertyKey TEST_TAGS_AS_RESOURCE_ID = androidx.compose.ui.semantics.SemanticsPropertiesAndroid.INSTANCE.getTestTagsAsResourceId();
}
