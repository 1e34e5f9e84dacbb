package com.obvania.buttonmaster.ui;

import android.os.Bundle;
import android.widget.ListView;

import com.obvania.buttonmasterpaid.R;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.ContextWrapperHelper;
import unnamed.LicensedBaseActivity;
import unnamed.LocaleOption;
import unnamed.SettingsListAdapter;
import unnamed.TranslationItem;

/**
 * Help-translate screen: the translators' header, the languages the app is shown in, then the languages that need
 * translating, each with its join button.
 */
public final class ActivityHelpTranslation extends LicensedBaseActivity {
    public Binding binding;
    public SettingsListAdapter adapter;

    public static final class Binding {
        public ListView listView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding();
        binding.listView = new ListView(this);
        ArrayList<TranslationItem> items = new ArrayList<>();
        items.add(new TranslationItem(3, null, null, null, null));
        // The languages the app's language chooser offers: each its own name, code and name in the shown language.
        for (LocaleOption option : ContextWrapperHelper.getLanguageOptions(this)) {
            items.add(new TranslationItem(2, option.label, option.locale.toLanguageTag(), option.locale.getDisplayName(), null));
        }
        items.add(new TranslationItem(1, getString(R.string.lec_title_language_need_translate), null, null, null));
        for (String tag : getResources().getStringArray(R.array.languages_need_translation)) {
            Locale locale = Locale.forLanguageTag(tag);
            items.add(new TranslationItem(4, locale.getDisplayName(locale), tag, null, null));
        }
        adapter = new SettingsListAdapter(this, items);
        binding.listView.setAdapter(adapter);
        setContentView(binding.listView);
    }
}
