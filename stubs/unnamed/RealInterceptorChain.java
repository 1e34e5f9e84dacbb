package unnamed;

/** Compile-only shape of an obfuscated OkHttp class as CallConnectionUser (whose i holds the request it reads the method of) and Resolver use it; nothing constructs it. */
public class RealInterceptorChain {
    public Object i;
}
