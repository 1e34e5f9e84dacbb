package unnamed;

public abstract class TestTagsFlags {
    /**
     * Merged across nodes by SemanticsLambdas.testTagsMergePolicy.
     */
    public static final SemanticsPropertyKey TEST_TAGS_AS_RESOURCE_ID = new SemanticsPropertyKey("TestTagsAsResourceId", false, SemanticsLambdas.testTagsMergePolicy);
}
