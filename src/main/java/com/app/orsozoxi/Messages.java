package com.app.orsozoxi;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.orsozoxi.Adapters.DBAdapter;
import com.app.orsozoxi.Adapters.gcmItemsMainAdapter;
import com.app.orsozoxi.Beans.gcm_msgs;
import com.app.orsozoxi.Others.checksim;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages Activity responsible to show the  Received Messages List groups depends on
 * type. type is the selected category from the main Menu.
 *
 */

public class Messages extends BaseActivity {

    private gcmItemsMainAdapter CommemtsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages);

        // Keeps the screen on while the list is open.
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        checksim c = new checksim();

        getWindow().setBackgroundDrawableResource(R.drawable.background);
        DBAdapter dbAdapter = new DBAdapter(getApplicationContext());
        dbAdapter.open();
        final ArrayList<gcm_msgs> commentsListInc = new ArrayList<gcm_msgs>();
        ArrayList<com.app.orsozoxi.Beans.gcm_msgs> commentsListBridge = new ArrayList<com.app.orsozoxi.Beans.gcm_msgs>();
        Cursor c_db = dbAdapter.fetchAll();
        List<String> list = new ArrayList<String>();
        Intent in = getIntent();
        final int type = in.getIntExtra("type", 0);
        if (type == 0)
            getWindow().setBackgroundDrawableResource(R.drawable.saydna);
        else if (type == 1)
            getWindow().setBackgroundDrawableResource(R.drawable.orso);
        else if (type == 2)
            getWindow().setBackgroundDrawableResource(R.drawable.newsss);
        // Messages are de-duplicated on their text in column 1. The first row with a given text is
        // kept and later rows with the same text are dropped, whatever their image link. The check
        // scans every kept text, so it costs n² comparisons.
        if (c_db.moveToFirst()) {

            do {
                boolean same = false;
                gcm_msgs gcm_items_main = new gcm_msgs();
                for (int i = 0; i < list.size(); i++)
                    if (list.get(i).equals(c_db.getString(1)))
                        same = true;

                gcm_items_main.setMsg(c_db.getString(1));
                gcm_items_main.setImagelink(c_db.getString(2));
                if (!same) {
                    list.add(c_db.getString(1));
                    commentsListBridge.add(gcm_items_main);
                }
                System.out.println("dis" + c_db.getString(1));
                System.out.println("display" + c_db.getString(2));


            } while (c_db.moveToNext());
        }
        // All needed fields are already copied into beans, so the cursor and database can close
        // before the list is built.
        c_db.close();
        dbAdapter.close();
        ListView lvcomments = findViewById(R.id.dailylist);
        // A zero cache color hint keeps the window background visible while scrolling.
        lvcomments.setCacheColorHint(0);
        lvcomments.setDivider(null);
        lvcomments.setTextFilterEnabled(true);

        // Walking backwards reverses the cursor order. Only rows whose image link equals the
        // category's link are kept: type 0, 1 or 2. Any other type leaves the list empty.
        for (int i = commentsListBridge.size() - 1; i >= 0; i--) {
            if (type == 0) {
                if (commentsListBridge.get(i).getImagelink().equals("https://www.daily-messages.example/bishopsms/images/bishop.jpg"))
                    commentsListInc.add(commentsListBridge.get(i));
            } else if (type == 1) {
                if (commentsListBridge.get(i).getImagelink().equals("https://www.daily-messages.example/gcmsms/images/familysms.jpg"))
                    commentsListInc.add(commentsListBridge.get(i));
            } else if (type == 2) {
                if (commentsListBridge.get(i).getImagelink().equals("https://www.daily-messages.example/gcmnews/images/news.jpg"))
                    commentsListInc.add(commentsListBridge.get(i));
            }
        }

        // The empty-state text shows only when the chosen category has no messages.
        if (commentsListInc.size() == 0)
            findViewById(R.id.tv_messages).setVisibility(View.VISIBLE);
        else
            findViewById(R.id.tv_messages).setVisibility(View.GONE);
        CommemtsAdapter = new gcmItemsMainAdapter(Messages.this, commentsListInc);
        lvcomments.setAdapter(CommemtsAdapter);
        lvcomments.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(Messages.this, Message_details.class);
                // Message_details reads "msg" for the body and "type" for its background.
                intent.putExtra("msg", commentsListInc.get(position).getMsg());
                intent.putExtra("url", commentsListInc.get(position).getImagelink());
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
        CommemtsAdapter.notifyDataSetChanged();
    }


}
