package androidx.fragment.app;

/** Compile-only shape of an obfuscated fragment library class (not in the served fragment library) that DefaultPolicies' fragment hook takes; no member of it is used. */
public class q {
}
