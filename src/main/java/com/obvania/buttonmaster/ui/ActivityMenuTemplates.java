/*
 * Lists the templates in a RecyclerView whose MenuTemplateAdapter is given the mode and calls back
 * into onTemplateClick. In mode 1 any click applies the template to the menu in "id" and closes.
 * In mode 0 delete goes to MultiActionHandler kind 8, and the other kinds open ActivityMenuEditor
 * with the template marked isTemplate. applyTemplate overwrites the menu's layout and theme
 * preferences with copies of the template's.
 */
package com.obvania.buttonmaster.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.LicensedBaseActivity;
import unnamed.MenuLayoutSettings;
import unnamed.MenuTemplate;
import unnamed.MenuTemplateAdapter;
import unnamed.MenuTemplateStore;
import unnamed.MultiActionHandler;
import unnamed.MultiTaskHandler;
import unnamed.ThemeSettings;

/**
 * The menu template library. Mode 0 (from the settings) lists the templates to edit or delete; mode 1 applies the
 * chosen template to the menu of the "id" extra and returns RESULT_OK.
 */
public final class ActivityMenuTemplates extends LicensedBaseActivity {
    public static final int DEFAULT_STATE = 0;

    public RecyclerView recyclerView;
    public MenuTemplateAdapter adapter;
    public int mode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mode = getIntent().getIntExtra("mode", 0);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MenuTemplateAdapter(mode, this);
        recyclerView.setAdapter(adapter);
        ViewCompat.setOnApplyWindowInsetsListener(recyclerView, new MultiTaskHandler(7));
        setContentView(recyclerView);
        // Runs after the adapter is attached; it reads every template from MenuTemplateStore and
        // submits the list.
        reload();
    }

    public void reload() {
        adapter.submitList((java.util.List) MenuTemplateStore.loadTemplates());
    }

    /** Kind 0 the row, 1 its edit button, 2 its delete button. */
    public void onTemplateClick(MenuTemplate template, int kind) {
        // In mode 1 the kind is not checked, so the edit and delete buttons apply the template
        // just as the row does.
        if (mode == 1) {
            // With no "id" extra the template is applied to menu id 0.
            applyTemplate(template.id, getIntent().getLongExtra("id", 0L));
            setResult(RESULT_OK);
            finish();
        } else if (kind == 2) {
            new MultiActionHandler(template, 8, this).onButtonAction();
        } else {
            Intent intent = new Intent(this, ActivityMenuEditor.class);
            intent.putExtra("id", template.id);
            intent.putExtra("title", template.name);
            intent.putExtra("folder", template.isFolder);
            intent.putExtra("isTemplate", true);
            startActivity(intent);
        }
    }

    /** The menu gets the template's pages (its folders copied anew), layout settings and theme. */
    public static void applyTemplate(long templateId, long menuId) {
        SharedPreferences.Editor edit = MenuLayoutSettings.createSettings(menuId).edit();
        // Clearing first means keys the template lacks do not stay on in the menu, so the menu
        // ends up an exact copy.
        edit.clear();
        // One map serves every MenuSet entry, so remapMenuSet can carry folder id mappings from
        // one page to the next.
        Map folderIds = new LinkedHashMap();
        for (Map.Entry<String, ?> entry : MenuLayoutSettings.createSettings(templateId).getAll().entrySet()) {
            // Only string values under keys starting with "MenuSet" are rewritten with new folder
            // ids; all other entries are copied as they are.
            if (entry.getKey().startsWith("MenuSet") && entry.getValue() instanceof String) {
                edit.putString(entry.getKey(), MenuTemplateStore.remapMenuSet((String) entry.getValue(), folderIds));
            } else {
                MenuTemplateStore.putValue(edit, entry.getKey(), entry.getValue());
            }
        }
        edit.apply();
        MenuTemplateStore.copyPreferences(ThemeSettings.getPrefs(templateId).preferences, ThemeSettings.getPrefs(menuId).preferences);
        // Clears cached settings objects so that later lookups read the newly copied values.
        MenuLayoutSettings.cache.evictAll();
    }

    @Override
    public String getScreenTag() {
        return "MenuTemplates";
    }
}
