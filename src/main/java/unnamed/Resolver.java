package unnamed;

public interface Resolver {
    gc5 create(jj3 input);
}
