package com.obvania.buttonmaster.ui;

import android.os.Bundle;
import android.widget.ListView;

import com.obvania.buttonmasterpaid.R;

import java.util.ArrayList;

import unnamed.LicensedBaseActivity;
import unnamed.SettingsListAdapter;
import unnamed.TranslationItem;

/**
 * Help-translate screen: the translators' header, then the languages that need translating.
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
        items.add(new TranslationItem(1, getString(R.string.lec_title_language_need_translate), null, null, null));
        adapter = new SettingsListAdapter(this, items);
        binding.listView.setAdapter(adapter);
        setContentView(binding.listView);
    }
}
