/*
 * Provides composition-local values to a content lambda: one entry in provideScoped, an array in
 * provideScopedArray. Both open a restart group and a provider group, then work out the local map
 * content should see, keeping the stored one when nothing changed. They save the outer
 * providersInvalid on providerStack, install their own flag and map while content runs, then close
 * both groups and restore the flag. A restart lambda is attached to the scope so the call can
 * rerun on its own, and findMatchAt is a small Matcher helper.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.IntStack;
import androidx.compose.runtime.ValueHolder;

import java.util.regex.Matcher;

public abstract class ComposeScopes {

  /**
   * content receives changed shifted right by 3 and masked with 14; for example, changed 112
   * passes 14 and changed 7 passes 0.
   */
  public static final void provideScoped(
      ProvidedEntry provider,
      SuspendFunction2 content,
      ComposerImpl composer,
      int changed
  ) {
      composer.startRestartGroup(-1350970552);

      // Holds the outer providersInvalid while this scope's flag is active, so each nesting level
      // restores its own on the way out.
      IntStack stack = composer.providerStack;

      LocalMap parentScoped = composer.currentLocalMap();

      // Group 201 holds the remembered value holder; the data group opened later (202) holds the
      // local map.
      composer.startGroup(201, GroupKeys.providerKey);
      Object slot = composer.rememberedValue();

      ValueHolder oldValue;
      // An empty slot on first composition means there is no previous holder, so local.c receives
      // null.
      if (NullChecks.areEqual(slot, Composer.Companion.getEmpty())) {
        oldValue = null;
      } else {
        oldValue = (ValueHolder) slot;
      }

      CompositionLocalKey local = provider.local;
      ValueHolder newScopedValue = local.c(provider, oldValue);

      // This equality decides whether the slot is rewritten and, while skipping, whether the
      // stored map may be kept.
      boolean unchanged = newScopedValue.equals(oldValue);

      if (!unchanged) {
        composer.updateRememberedValue(newScopedValue);
      }

      boolean invalidFlag = true;
      boolean newScopesInitially;
      LocalMap newScopes = parentScoped;

      // While inserting there is no stored map. The value goes in unless the entry may not
      // override and the parent already holds the local; providersUpdated is set and the flag for
      // children stays false.
      if (composer.getInserting()) {
        if (provider.canOverride || !parentScoped.containsKey(local)) {
          // A null result from put keeps the parent map; otherwise its node, with the parent size
          // plus sizeDelta, forms the new map.
          DialogBuilder builder = parentScoped.node.put(local, local.hashCode(), newScopedValue, 0);

          if (builder != null) {
            newScopes = new LocalMap((Binder2)builder.node, parentScoped.size + builder.sizeDelta);
          }
        }

        composer.providersUpdated = true;
        newScopesInitially = false;
      } else {
        GroupReader slots = composer.reader;
        int groupSlotIndex = slots.currentGroup;

        LocalMap oldScopes = (LocalMap) slots.groupAux(slots.groups, groupSlotIndex);

        // Keep path: skipping with an unchanged value, or a non-overridable local that the parent
        // already has. The inner test reduces to !providersInvalid, so the stored map is kept only
        // when no outer provider is invalid; otherwise the parent map is used.
        if (composer.getSkipping() && unchanged || !provider.canOverride && parentScoped.containsKey(local)) {
          if (unchanged && !composer.providersInvalid || !composer.providersInvalid) {
            newScopes = oldScopes;
          }
        } else {
          DialogBuilder builder = parentScoped.node.put(local, local.hashCode(), newScopedValue, 0);

          if (builder != null) {
            newScopes = new LocalMap((Binder2)builder.node, parentScoped.size + builder.sizeDelta);
          }
        }

        // Compared by identity, not equality: any new map object, or reuse mode, marks children
        // for an update.
        newScopesInitially = composer.reusing || oldScopes != newScopes;
      }

      if (newScopesInitially && !composer.getInserting()) {
        composer.recordProviderUpdate(newScopes);
      }

      stack.push(composer.providersInvalid ? 1 : 0);
      composer.providersInvalid = newScopesInitially;
      composer.providerCache = newScopes;
      composer.startGroupWithData(GroupKeys.providerMapsKey, 202, newScopes, 0);
      content.invoke(composer, changed >> 3 & 14);
      // The two closes match group 202 and then group 201, the reverse of the order they were
      // opened.
      composer.endReplaceGroup();
      composer.endReplaceGroup();

      // providerCache is cleared rather than restored, so it holds a map only while content runs.
      composer.providersInvalid = stack.pop() == 0 ? false : invalidFlag;
      composer.providerCache = null;

      RestartScope scope = composer.endRestartGroup();

      // Null when the group cannot restart; otherwise the block reruns with the same provider,
      // content and changed (kind 5 here, 4 in the array form).
      if (scope != null) {
        scope.block = new RestartLambda(provider, content, changed, 5);
      }
  }

  /**
   * Stores two data slots: slot 0 is the map handed to content, and slot 1 holds the merged
   * providers that the next pass compares against.
   */
  public static final void provideScopedArray(ProvidedEntry[] providers,
                                        SuspendFunction2 content,
                                        ComposerImpl composer,
                                        int components) {
      composer.startRestartGroup(-1390796515);

      IntStack stack = composer.providerStack;

      LocalMap parentScoped = composer.currentLocalMap();

      composer.startGroup(201, GroupKeys.providerKey);
      boolean newScopesInitially = composer.getInserting();
      boolean invalidFlag = true;
      LocalMap providedScopes;
      boolean invalid;

      if (newScopesInitially) {
        providedScopes = composer.updateProviderMap(parentScoped, LocalMaps.merge(providers, parentScoped, LocalMap.EMPTY));
        composer.providersUpdated = true;
        invalid = false;
      } else {
        GroupReader slots = composer.reader;

        LocalMap oldScopes = (LocalMap) slots.groupData(slots.currentGroup, 0);

        GroupReader slotsTwo = composer.reader;

        LocalMap oldScopes2 = (LocalMap) slotsTwo.groupData(slotsTwo.currentGroup, 1);

        LocalMap newScopes = LocalMaps.merge(providers, parentScoped,
                                          oldScopes2);

        // A skipping, non-reusing pass whose merged providers equal slot 1 moves the reader past
        // the group, adds its node count to nodeCount, and keeps the stored map with children left
        // valid.
        if (composer.getSkipping() && !composer.reusing && oldScopes2.equals(newScopes)) {
          int count = composer.nodeCount;
          composer.nodeCount = composer.reader.skipGroup() + count;
          providedScopes = oldScopes;
          invalid = false;
        } else {
          providedScopes = composer.updateProviderMap(parentScoped, newScopes);
          // Children are marked when reusing, or when the combined map is not equal to slot 0.
          invalid = composer.reusing || !NullChecks.areEqual(providedScopes, oldScopes);
        }
      }

      if (invalid && !composer.getInserting()) {
        composer.recordProviderUpdate(providedScopes);
      }

      stack.push(composer.providersInvalid ? 1 : 0);
      composer.providersInvalid = invalid;
      composer.providerCache = providedScopes;
      composer.startGroupWithData(GroupKeys.providerMapsKey, 202, providedScopes, 0);
      content.invoke(composer, components >> 3 & 14);
      composer.endReplaceGroup();
      composer.endReplaceGroup();

      composer.providersInvalid = stack.pop() == 0 ? false : invalidFlag;
      composer.providerCache = null;

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
        scope.block = new RestartLambda(providers, content, components, 4);
      }
  }

  /**
   * Matcher.find(int) resets the matcher and searches from index, so earlier state is dropped.
   * Null means no match at or after index, and an index outside the input makes find throw
   * IndexOutOfBoundsException.
   */
  public static final RegexMatch findMatchAt(Matcher matcher, int index, CharSequence input) {
    if (matcher.find(index)) {
      return new RegexMatch(matcher, input);
    } else {
      return null;
    }
  }

  // Compile-only shapes: the composer's provider bookkeeping (ComposerImpl's fields, its slot reader, the persistent
  // map of composition locals) is private to the runtime, and so is Kotlin's regex match result. These name only what
  // this class calls and throw if ever run; nothing calls this class.
  public abstract static class ComposerImpl {
    public IntStack providerStack;
    public GroupReader reader;
    public boolean providersInvalid;
    public boolean providersUpdated;
    public boolean reusing;
    public LocalMap providerCache;
    public int nodeCount;

    public abstract void startRestartGroup(int key);

    public abstract RestartScope endRestartGroup();

    public abstract LocalMap currentLocalMap();

    public abstract void startGroup(int key, Object dataKey);

    public abstract void startGroupWithData(Object dataKey, int key, Object data, int kind);

    public abstract void endReplaceGroup();

    public abstract Object rememberedValue();

    public abstract void updateRememberedValue(Object value);

    public abstract boolean getInserting();

    public abstract boolean getSkipping();

    public abstract void recordProviderUpdate(LocalMap providers);

    public abstract LocalMap updateProviderMap(LocalMap parent, LocalMap current);
  }

  public abstract static class GroupReader {
    public int currentGroup;
    public int[] groups;

    public abstract Object groupAux(int[] groups, int index);

    public abstract Object groupData(int index, int slot);

    public abstract int skipGroup();
  }

  public static final class GroupKeys {
    public static Object providerKey;
    public static Object providerMapsKey;
  }

  public abstract static class CompositionLocalKey {
    public abstract ValueHolder c(ProvidedEntry provided, ValueHolder previous);
  }

  public static final class ProvidedEntry {
    public CompositionLocalKey local;
    public boolean canOverride;
  }

  public static final class LocalMap {
    public static LocalMap EMPTY;
    public Binder2 node;
    public int size;

    public LocalMap(Binder2 node, int size) {
      throw new UnsupportedOperationException();
    }

    public boolean containsKey(Object key) {
      throw new UnsupportedOperationException();
    }
  }

  public abstract static class Binder2 {
    public abstract DialogBuilder put(Object key, int hash, Object value, int shift);
  }

  public static final class DialogBuilder {
    public Object node;
    public int sizeDelta;
  }

  public static final class LocalMaps {
    public static LocalMap merge(ProvidedEntry[] providers, LocalMap parent, LocalMap previous) {
      throw new UnsupportedOperationException();
    }
  }

  public static final class RestartScope {
    public Object block;
  }

  public static final class RestartLambda {
    public RestartLambda(Object providers, SuspendFunction2 content, int changed, int kind) {
      throw new UnsupportedOperationException();
    }
  }

  public static final class RegexMatch {
    public RegexMatch(Matcher matcher, CharSequence input) {
      throw new UnsupportedOperationException();
    }
  }
}
