/*
 * Shows the widget guide screen: four guide strings from EUGeneralHelper, joined into one text
 * block under a toolbar with an up arrow. While open, the activity is kept in a static field,
 * which is cleared when the user leaves by back or up. Both opening and leaving set
 * EUGeneralHelper.is_show_open_ad to true.
 */
package com.talverel.dev.networkrefresher;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class WidgetGuideActivity extends AppCompatActivity {
    public static Activity widget_activity;
    TextView txt_actionTitle;
    TextView widget_dialog_txt_guide;

    String widget_dialog_header="";
    String widget_dialog_message ="";

    ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SetView();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.blank_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        BackScreen();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The toolbar up arrow goes through onBackPressed, so leaving by up runs the same
        // BackScreen steps as the back key.
        if (id == android.R.id.home)//toolBarHome
            onBackPressed();


        return super.onOptionsItemSelected(item);
    }
    private void BackScreen()
    {
        // Clear the static reference so it never points at a finished activity.
        widget_activity = null;
        finish();
        // Slides the screen out to the right after finish, in place of the default exit animation.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        EUGeneralHelper.is_show_open_ad=true;
    }
    private void SetView()
    {
        // The layout must be set first, because setUpActionBar and the lookups below find their
        // views in it.
        setContentView(R.layout.activity_widget_guide);
        widget_activity=this;
        EUGeneralHelper.is_show_open_ad=true;
        //tool bar
        setUpActionBar();

        widget_dialog_txt_guide =(TextView) findViewById(R.id.widget_guide_lbl_guide);


        widget_dialog_header="Widget Guide";
        // Blank lines separate the parts, for example guide one, an empty line, then guide two.
        widget_dialog_message =EUGeneralHelper.widget_guide_1 +"\n\n"+ EUGeneralHelper.widget_guide_2 + "\n\n" + EUGeneralHelper.widget_guide_3 + "\n\n" + EUGeneralHelper.widget_guide_4;

        widget_dialog_txt_guide.setText(widget_dialog_message);

    }

    private void setUpActionBar() {
        Toolbar toolBar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        txt_actionTitle = (TextView) findViewById(R.id.toolbar_title);
        txt_actionTitle.setText(getResources().getString(R.string.lbl_widget_guide));

        //Set ToolBar
        setSupportActionBar(toolBar);

        actionBar = getSupportActionBar();
        // The built-in title is hidden because the title text is shown by the toolbar's own
        // TextView.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }
}
