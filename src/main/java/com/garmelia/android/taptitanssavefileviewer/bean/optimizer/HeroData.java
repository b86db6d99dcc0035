/*
 * Generic base for per-hero records: a subclass picks T, and field hN pairs with HN_KEY, the hero
 * id N as a string. The pairs let one hero's value be read or written under its id; the key fields
 * are per instance and not final.
 */
package com.garmelia.android.taptitanssavefileviewer.bean.optimizer;

/**
 * One field per hero, h1 to h33, and the hero id each is stored under in a save's heroSave maps.
 */
public abstract class HeroData<T> {
    public T h1, h2, h3, h4, h5, h6, h7, h8, h9, h10, h11, h12
            , h13, h14, h15, h16, h17, h18, h19, h20, h21, h22, h23, h24
            , h25, h26, h27, h28, h29, h30, h31, h32, h33;

    public String H1_KEY = "1", H2_KEY = "2", H3_KEY = "3", H4_KEY = "4", H5_KEY = "5", H6_KEY = "6"
            , H7_KEY = "7", H8_KEY = "8", H9_KEY = "9", H10_KEY = "10", H11_KEY = "11", H12_KEY = "12"
            , H13_KEY = "13", H14_KEY = "14", H15_KEY = "15", H16_KEY = "16", H17_KEY = "17", H18_KEY = "18"
            , H19_KEY = "19", H20_KEY = "20", H21_KEY = "21", H22_KEY = "22", H23_KEY = "23", H24_KEY = "24"
            , H25_KEY = "25", H26_KEY = "26", H27_KEY = "27", H28_KEY = "28", H29_KEY = "29", H30_KEY = "30"
            , H31_KEY = "31", H32_KEY = "32", H33_KEY = "33";
}
