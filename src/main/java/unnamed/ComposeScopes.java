package unnamed;

import androidx.compose.runtime.Composer;

import java.util.regex.Matcher;

public abstract class ComposeScopes {

  /**
   * Provides one local value around content. Group keys and order must match on every
   * recomposition.
   */
  public static final void provideScoped(
      ProvidedEntry provider,
      SuspendFunction2 content,
      Composer composer,
      int changed
  ) {
      composer.startRestartGroup(-1350970552);

      IntStack stack = composer.providerStack;

      LocalMap parentScoped = composer.currentLocalMap();

      composer.startGroup(201, GroupKeys.providerKey);
      Object slot = composer.rememberedValue();

      ValueHolder oldValue;
      // The first insert finds the empty sentinel, so there is no previous value.
      if (NullChecks.areEqual(slot, Composer.Companion.getEmpty())) {
        oldValue = null;
      } else {
        oldValue = (ValueHolder) slot;
      }

      androidx.compose.runtime.e local = provider.local;
      ValueHolder newScopedValue = local.c(provider, oldValue);

      boolean unchanged = newScopedValue.equals(oldValue);

      // The remembered value is rewritten only when the new value differs.
      if (!unchanged) {
        composer.updateRememberedValue(newScopedValue);
      }

      boolean invalidFlag = true;
      boolean newScopesInitially;
      LocalMap newScopes = parentScoped;

      if (composer.getInserting()) {
        // A local that cannot override keeps an existing parent value.
        if (provider.canOverride || !parentScoped.containsKey(local)) {
          DialogBuilder builder = parentScoped.node.put(local, local.hashCode(), newScopedValue, 0);

          // A null builder means the put changed nothing, so the parent map is used as is.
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

        // The previous map is reused only while providers are not invalid.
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

        // Content must be invalidated when reusing or when the map changed.
        newScopesInitially = composer.reusing || oldScopes != newScopes;
      }

      if (newScopesInitially && !composer.getInserting()) {
        composer.recordProviderUpdate(newScopes);
      }

      // The outer invalid flag is saved and restored after content, so nested providers leave the
      // outer state intact.
      stack.push(composer.providersInvalid ? 1 : 0);
      composer.providersInvalid = newScopesInitially;
      composer.providerCache = newScopes;
      composer.startGroupWithData(GroupKeys.providerMapsKey, 202, newScopes, 0);
      // Shifts the caller's change bits into content's slot; for example, 112 >> 3 & 14 gives 14.
      content.invoke(composer, changed >> 3 & 14);
      composer.endReplaceGroup();
      composer.endReplaceGroup();

      composer.providersInvalid = stack.pop() == 0 ? false : invalidFlag;
      composer.providerCache = null;

      RestartScope scope = composer.endRestartGroup();

      if (scope != null) {
        // On restart, this call is re-run with the same arguments.
        scope.block = new RestartLambda(provider, content, changed, 5);
      }
  }

  /**
   * Group data slot 0 holds the provided map and slot 1 the merged providers.
   */
  public static final void provideScopedArray(ProvidedEntry[] providers,
                                        SuspendFunction2 content,
                                        Composer composer,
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

        // When skipping with equal providers, the whole group is skipped and its nodes are still
        // counted.
        if (composer.getSkipping() && !composer.reusing && oldScopes2.equals(newScopes)) {
          int count = composer.nodeCount;
          composer.nodeCount = composer.reader.skipGroup() + count;
          providedScopes = oldScopes;
          invalid = false;
        } else {
          providedScopes = composer.updateProviderMap(parentScoped, newScopes);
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
   * Matcher.find(int) resets the matcher first. Returns null when nothing matches from index
   * onward.
   */
  public static final RegexMatch findMatchAt(Matcher matcher, int index, CharSequence input) {
    if (matcher.find(index)) {
      return new RegexMatch(matcher, input);
    } else {
      return null;
    }
  }
}
