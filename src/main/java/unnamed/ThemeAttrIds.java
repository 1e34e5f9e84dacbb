package unnamed;

public abstract class ThemeAttrIds {
	
	// attribute id arrays used when reading styled attributes
	public static final int[] PRIMARY_ATTRS = {16842755};
	
	public static final int[] SECONDARY_ATTRS = {16842755};
	
	public static final int[] TINT_ATTRS = {2130968981};
	
}
