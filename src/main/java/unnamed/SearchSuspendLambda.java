/*
 * Serves as a suspend lambda with two modes fixed at construction; each invoke builds a fresh
 * instance holding its two inputs and runs invokeSuspend at once. Mode 0 filters an app list by a
 * normalized query. It caches results per query in the view model's groupedApps map and starts
 * from the list under the longest accepted cached key. Mode 1 returns whichever of two ranked
 * items wins on priority, passing ties to a comparison helper.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

// mode 0: (List<AppEntry>, String, continuation) — app search
// mode 1: (RankedItem, RankedItem, continuation) — picks the higher ranked item
public final class SearchSuspendLambda extends SuspendLambda2 implements Callback {

    public final int mode;

    // AppPickerViewModel (mode 0) or ActionType (mode 1)
    public final Object owner;

    public Object input1; // List<AppEntry> (mode 0) or RankedItem (mode 1)
    public Object input2; // String (mode 0) or RankedItem (mode 1)

    public SearchSuspendLambda(Object owner, Continuation completion, int mode) {
        super(3, completion);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.mode) {
            case 0: {
                List<AppEntry> apps = (List<AppEntry>) p0;
                String query = (String) p1;
                Continuation cont = (Continuation) p2;
                // The receiver acts only as a factory; the new instance carries this call's inputs
                // and continuation.
                SearchSuspendLambda lambda = new SearchSuspendLambda((AppPickerViewModel) owner, cont, 0);
                lambda.input1 = apps;
                lambda.input2 = query;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                RankedItem a = (RankedItem) p0;
                RankedItem b = (RankedItem) p1;
                Continuation cont = (Continuation) p2;
                SearchSuspendLambda lambda = new SearchSuspendLambda((ActionType) owner, cont, 1);
                lambda.input1 = a;
                lambda.input2 = b;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.mode) {
            case 0: {
                List<AppEntry> allApps = (List<AppEntry>) input1;
                String query = (String) input2;
                ResultHelper.throwOnFailure(result);

                AppPickerViewModel vm = (AppPickerViewModel) owner;
                LinkedHashMap<String, List<AppEntry>> cache = vm.groupedApps;

                // Normalize: trim then lowercase
                String needle = StringsKt.trim((CharSequence) query).toString();
                Locale locale = Locale.getDefault();
                locale.getClass();
                // Lowercasing follows the default locale, so both the results and the cache keys
                // depend on it; for example, "  Mail " becomes "mail".
                needle = needle.toLowerCase(locale);

                // The comparison is by reference, so only a different list instance is passed to
                // setApps.
                if (allApps != vm.apps) {
                    vm.setApps(allApps);
                }

                // Exact cache hit — return immediately without filtering
                List<AppEntry> cached = cache.get(needle);
                // An exact hit on an earlier query returns its saved list with no filtering.
                if (cached != null) {
                    return cached;
                }

                List<AppEntry> filtered = allApps;
                // An empty needle returns the full list and is never cached.
                if (needle.length() != 0) {
                    // Start from the cached entry with the longest key accepted by the predicate
                    Set<Map.Entry<String, List<AppEntry>>> cacheEntries = cache.entrySet();
                    cacheEntries.getClass();
                    kotlin.sequences.Sequence prefixSeq = kotlin.collections.CollectionsKt.asSequence((Iterable) cacheEntries);
                    KeyPredicate prefixPred = new KeyPredicate(needle, 0);
                    kotlin.sequences.Sequence prefixFiltered = kotlin.sequences.SequencesKt.filter(prefixSeq, prefixPred);
                    Iterator prefixIt = prefixFiltered.iterator();

                    Map.Entry<String, List<AppEntry>> best = null;
                    if (prefixIt.hasNext()) {
                        best = (Map.Entry<String, List<AppEntry>>) prefixIt.next();
                        if (prefixIt.hasNext()) {
                            int bestLen = best.getKey().length();
                            do {
                                Map.Entry<String, List<AppEntry>> candidate = (Map.Entry<String, List<AppEntry>>) prefixIt.next();
                                int candLen = candidate.getKey().length();
                                // Only a strictly longer key replaces the best, so among keys of
                                // equal length the first found in insertion order stays.
                                if (bestLen < candLen) {
                                    best = candidate;
                                    bestLen = candLen;
                                }
                            } while (prefixIt.hasNext());
                        }
                    }
                    Map.Entry<String, List<AppEntry>> bestEntry = best;
                    if (bestEntry != null) {
                        List<AppEntry> prefixApps = bestEntry.getValue();
                        if (prefixApps != null) {
                            filtered = prefixApps;
                        }
                    }

                    // Filter by the lowercased search key containing needle
                    Iterable<AppEntry> source = (Iterable<AppEntry>) filtered;
                    ArrayList<AppEntry> out = new ArrayList<>();
                    for (AppEntry app : source) {
                        // contains runs with ignoreCase false, so only the needle is normalized
                        // here.
                        if (StringsKt.contains(app.key, needle, false)) {
                            out.add(app);
                        }
                    }

                    // Evict old cache entries if size hit limit
                    if (cache.size() >= 32) {
                        Iterator<Map.Entry<String, List<AppEntry>>> it = cache.entrySet().iterator();
                        while (cache.size() >= 32 && it.hasNext()) {
                            Map.Entry<String, List<AppEntry>> entry = it.next();
                            entry.getClass();
                            String k = entry.getKey();
                            k.getClass();
                            if (k.length() > 0) {
                                it.remove();
                            }
                        }
                    }

                    cache.put(needle, out);
                    filtered = out;
                }
                return filtered;
            }
            default: {
                ResultHelper.throwOnFailure(result);
                RankedItem candidate = (RankedItem) input1;
                RankedItem best = (RankedItem) input2;
                ActionType ctx = (ActionType) owner;
                best.getClass();
                candidate.getClass();
                boolean betterPriority;
                // best wins with a strictly higher priority and candidate with a strictly lower
                // one, while equal priorities go to compare; for example, best 3 against candidate
                // 2 returns best, and 2 against 3 returns candidate.
                if (best.priority <= candidate.priority) {
                    betterPriority = best.priority < candidate.priority
                            ? false
                            : ComparisonHelper.compare(best.tieBreaker, candidate.tieBreaker, ctx);
                } else {
                    betterPriority = true;
                }
                return betterPriority ? best : candidate;
            }
        }
    }

    // Shapes of what the never-constructed mode 1 names: a library's ranked items, its ranking
    // context and tie-breaking comparison. Compile-only: nothing creates them, and a member
    // answers UnsupportedOperationException.
    public interface ActionType {
    }

    public static final class RankedItem {
        public int priority;
        public Object tieBreaker;
    }

    public static final class ComparisonHelper {
        static boolean compare(Object first, Object second, ActionType context) {
            throw new UnsupportedOperationException();
        }
    }
}
