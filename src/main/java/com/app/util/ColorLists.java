/*
 * Holds fixed color lists and one integer list in static fields, so every caller shares one copy.
 * Three getters fill their list on the first call that finds it empty and then return that same
 * mutable list. getAccentColors builds a fresh list on each call instead. bitmapCache is a public
 * static list that any class may change directly.
 */
package com.app.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ColorLists {


    /**
     * Shared by all callers of getPaletteColors, so an entry added or removed through the returned
     * list is seen by every later caller.
     */
    private static final ArrayList<Integer> paletteColors = new ArrayList<>();
    private static final ArrayList<Integer> tintColors = new ArrayList<>();

    /*
     * 位图列表
     */
    public static final LinkedList<Bitmap> bitmapCache = new LinkedList<>();
    /**
     * Filled by getLayoutResIds with 18 fixed values, using the same refill-when-empty rule as the
     * color lists.
     */
    private static final ArrayList<Integer> layoutResIds = new ArrayList<>();

    /**
     * 调色板颜色，首次调用时填充
     */
    public static ArrayList<Integer> getPaletteColors() {
        // The isEmpty check is the only guard: if a caller clears the returned list, the next call
        // refills it with the same 24 colors in the same order, so each index keeps its color.
        if (paletteColors.isEmpty()) {
            // Entries 0 and 1 are opaque black and white; parseColor turns a six-digit form such
            // as #333333 into the opaque value 0xFF333333.
            paletteColors.add(Color.BLACK);
            paletteColors.add(Color.WHITE);
            paletteColors.add(Color.parseColor("#333333"));
            paletteColors.add(Color.parseColor("#666666"));
            paletteColors.add(Color.parseColor("#999999"));
            paletteColors.add(Color.parseColor("#DDAEA4"));
            paletteColors.add(Color.parseColor("#C67670"));
            paletteColors.add(Color.parseColor("#B5607D"));
            paletteColors.add(Color.parseColor("#B83B5D"));
            paletteColors.add(Color.parseColor("#D6447D"));
            paletteColors.add(Color.parseColor("#D64431"));
            paletteColors.add(Color.parseColor("#B7574C"));
            paletteColors.add(Color.parseColor("#7F3728"));
            paletteColors.add(Color.parseColor("#B66233"));
            paletteColors.add(Color.parseColor("#D59D65"));
            paletteColors.add(Color.parseColor("#F6E668"));
            paletteColors.add(Color.parseColor("#F4E4B4"));
            paletteColors.add(Color.parseColor("#74BD4E"));
            paletteColors.add(Color.parseColor("#7EC681"));
            paletteColors.add(Color.parseColor("#4B6B77"));
            paletteColors.add(Color.parseColor("#6CB0F1"));
            paletteColors.add(Color.parseColor("#2E51EC"));
            paletteColors.add(Color.parseColor("#0000EA"));
            paletteColors.add(Color.parseColor("#4E13EA"));
        }
        return paletteColors;
    }

    /**
     * Returns a new list of 14 opaque ARGB literals on each call, so a caller may edit its copy
     * without affecting anyone else.
     */
    public static List<Integer> getAccentColors() {
        List<Integer> colors = new ArrayList<>();
        colors.add(0xFFFFFFFF);
        colors.add(0xFF000000);
        colors.add(0xFFD84528);
        colors.add(0xFFEBB75B);
        colors.add(0xFFF5E64D);
        colors.add(0xFFC5F158);
        colors.add(0xFF4CA732);
        colors.add(0xFF5FC4EE);
        colors.add(0xFF3773EB);
        colors.add(0xFF1334B6);
        colors.add(0xFF8559E8);
        colors.add(0xFFE697EF);
        colors.add(0xFFE16E8B);
        colors.add(0xFFD93BAE);
        return colors;
    }

    public static ArrayList<Integer> getTintColors() {
        // Filled once with 9 opaque ARGB values; the first entry is white and the third is black.
        if (tintColors.isEmpty()) {
            tintColors.add(0xffffffff);
            tintColors.add(0xffb2b2b2);
            tintColors.add(0xff000000);
            tintColors.add(0xfffe1d1d);
            tintColors.add(0xff671414);
            tintColors.add(0xffffa216);
            tintColors.add(0xff12aaff);
            tintColors.add(0xff4908ff);
            tintColors.add(0xfff619fb);
        }
        return tintColors;
    }

    /**
     * 图片资源 id 列表，首次调用时填充
     */
    public static ArrayList<Integer> getLayoutResIds() {
        // Adds 18 consecutive integers in ascending order; if a caller clears the list, the next
        // call adds them again.
        if (layoutResIds.isEmpty()) {
            layoutResIds.add(2131558496);
            layoutResIds.add(2131558497);
            layoutResIds.add(2131558498);
            layoutResIds.add(2131558499);
            layoutResIds.add(2131558500);
            layoutResIds.add(2131558501);
            layoutResIds.add(2131558502);
            layoutResIds.add(2131558503);
            layoutResIds.add(2131558504);
            layoutResIds.add(2131558505);
            layoutResIds.add(2131558506);
            layoutResIds.add(2131558507);
            layoutResIds.add(2131558508);
            layoutResIds.add(2131558509);
            layoutResIds.add(2131558510);
            layoutResIds.add(2131558511);
            layoutResIds.add(2131558512);
            layoutResIds.add(2131558513);
        }
        return layoutResIds;
    }

}
