/*
 * Full-screen screen that lists the two language names and starts CricSelect when one is tapped,
 * passing the tapped row's index as the int extra "Position". Each name is wrapped in a CricName
 * so that CricAdapter can show it as a row.
 */
package com.services.crickets.cricsportstv;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Language choice shown after the splash. The tapped row goes to CricSelect as "Position": 0 for
 * English, 1 for Hindi.
 */
public class CricFirst extends AppCompatActivity {

    /**
     * The order matters: CricSelect gets a row's index, not its text, so index 0 must stay English
     * and index 1 Hindi.
     */
    String[] languages = {"English", "हिंदी"};
    List<CricName> cricNameList = new ArrayList<>();
    private ListView listView_cf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because requesting a window feature after the
        // content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_cric_first);

        listView_cf = findViewById(R.id.listView_cf);
        // onCreate appends to the field list, so the list holds exactly two entries only because
        // each activity instance runs onCreate once.
        for (String language : languages) {
            CricName name = new CricName();
            name.setNameCric(language);
            cricNameList.add(name);
        }
        listView_cf.setAdapter(new CricAdapter(CricFirst.this, cricNameList));
        listView_cf.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(CricFirst.this, CricSelect.class);
                intent.putExtra("Position", i);
                startActivity(intent);
            }
        });
    }
}
