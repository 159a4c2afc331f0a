/*
 * Fills two static collections for the drawer. listDataHeader keeps the seven group titles in
 * order, and listDataChild maps each title to its child titles.
 */
package com.app.orsozoxi;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The side drawer's entries: seven groups whose children are in the order that
 * Adapters.ExpandableListAdapter dispatches on.
 */
public class Slider {

    /**
     * Shared by every screen that shows the drawer; both collections are null until
     * prepareListData has run once.
     */
    public static List<String> listDataHeader;
    public static HashMap<String, List<String>> listDataChild;

    public static void prepareListData(Context context) {
        // New collections on each call, so preparing the drawer from several screens does not add
        // the groups twice.
        listDataHeader = new ArrayList<>();
        listDataChild = new HashMap<>();
        add("الكتاب المقدس", "العهد القديم", "العهد الجديد", "الكتاب المقدس فى سنة",
                "الكتاب المقدس فى سنتين");
        add("الصلوات والطقوس", "القداسات", "الأجبية", "القطمارس", "السنكسار", "الإبصلمودية السنوية",
                "الإبصلمودية الكيهكية", "دليل أسبوع الآلام", "القنديل", "اللقان", "صلوات السجدة", "القسمة");
        add("جواهر روحية", "برنامج H120", "طقس الكنيسة", "أقوال", "نصيحة فى كلمة", "الآية الصادقة", "المدائح");
        add("وسائط", "كروت المناسبات", "الراديو", "قناة اليوتيوب", "ألعاب");
        add("تابعنا", "فيسبوك", "تويتر", "موقعنا", "راسلنا");
        // A group whose single child has the same title as the group.
        add("المفكرة", "المفكرة");
        add("الإعدادات", "حجم الخط", "الاعتراف", "الرسالة اليومية", "أخبار الكنيسة", "الخلفية",
                "أجندة الأعياد", "شارك التطبيق");
    }

    private static void add(String header, String... children) {
        listDataHeader.add(header);
        // Titles double as map keys, so two groups with the same title would keep one child list.
        // The ArrayList copy makes each child list growable, unlike Arrays.asList.
        listDataChild.put(header, new ArrayList<>(Arrays.asList(children)));
    }
}
