/*
 * Tab bar contract: add a tab by icon name and position, and set one tab's colour.
 */
package com.proj.minecraftskins.view;

public interface TabView {
    void addTab(String name, int position);

    void setTabColor(String name, int position, int color);
}
