/*
 * Acts as a launcher that picks one of three calendar screens. onCreate reads the last choice
 * stored under key_name in "mypreferences". For "old", "new" or "terbaru" it starts the matching
 * activity and finishes itself. Otherwise the select layout stays, and its button handlers start a
 * screen, record the choice with saveName and finish. The options menu can overwrite the stored
 * choice with "ulang", and a separate handler opens the store page of another package.
 */
package com.dallevia.android.jawa.widget;

import adrt.ADRTLogCatReader;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.dallevia.android.jawa.widget.oldver.SimpleGestureFilter;

public class MainActivity extends AppCompatActivity 
implements SimpleGestureFilter.SimpleGestureListener {
   /**
    * The single preference key for the chosen theme; getSavedName reads it and saveName writes it,
    * so both must use this constant.
    */
   private final String KEY_NAME = "key_name";
   private String mode;
   private String KEY_ALIAS;
   private boolean isChecked;
   private SharedPreferences pref;
   private SimpleGestureFilter detector;
   private View view;
   private DrawerLayout drawerLayout;
   

	@Override
	public void onCreate(Bundle savedInstanceState) {
		 ADRTLogCatReader.onContext(this,"com.aide.ui");
            super.onCreate(savedInstanceState);
 setContentView(R.layout.select);
            
        // This activity is passed as the listener, which is why it implements onSwipe and
        // onDoubleTap below.
        detector = new SimpleGestureFilter(this, this); 
            
        // Same file name as InfoData uses, so values written through either class are visible to
        // the other.
        pref = getSharedPreferences("mypreferences", Context.MODE_PRIVATE);
        isChecked = ((CheckBox)findViewById(R.id.selectCheckbox)).isChecked();
        // The mode is read from KEY_NAME and is "-" if never saved. It is "ulang" after the reset
        // menu item. Neither matches the three named modes, so nothing launches and the select
        // layout stays; a first start ("-") or a cleared choice ("") asks for a theme.
        mode = getMode();
        // The three checks compare against distinct strings, so at most one launch happens, and
        // each launcher calls finish.
        if (mode.equals("old")) 
        { 
            onclikoldview(); 
        }
        if (mode.equals("new")) 
        { 
            onclickNewView(); 
        }
        if (mode.equals("terbaru")) 
        { 
            onclikSwipeView(); 
        }
        if ("".equals(mode) || "-".equals(mode)) 
        { Toast.makeText(getApplicationContext(),"Silahkan pilih Tema Tampilan",Toast.LENGTH_LONG).show(); 
        }         

	}


	
    /**
     * Delegates to getSavedName, so the result is "-" when nothing has been stored yet.
     */
    private String getMode(){
		return getSavedName();
	}
	
	/**
	 * Resolves the target by class name at run time; a missing class becomes a
	 * NoClassDefFoundError, an Error not caught here that propagates out of the caller.
	 */
	private void onclikSwipeView() {
Class cl;
        try {
            cl = Class.forName("com.dallevia.android.jawa.widget.DetailActivity");
            } catch (ClassNotFoundException e) { 
                throw new NoClassDefFoundError(e.getMessage()); }
                startActivity(new Intent(this, cl));
                isChecked = ((CheckBox)findViewById(R.id.selectCheckbox)).isChecked();
                new StringBuffer().append("Permanen is ").append(this.isChecked).toString(); 
                // Saving "terbaru" before finish makes the next onCreate jump straight to
                // DetailActivity.
                saveName("terbaru"); 
                finish();
	}

	/**
	 * Same sequence as onclikSwipeView but opens the presentation.main MainActivity, a different
	 * class from this one despite the shared simple name, and stores "new".
	 */
	private void onclickNewView() {
isChecked = ((CheckBox)findViewById(R.id.selectCheckbox)).isChecked(); 
        new StringBuffer().append("Permanen is ").append(this.isChecked).toString();
        Class cl;
        try {
            cl = Class.forName("com.dallevia.android.jawa.widget.presentation.main.MainActivity");
            
            } catch (ClassNotFoundException e) { 
                throw new NoClassDefFoundError(e.getMessage()); }
                startActivity(new Intent(this, cl));
                saveName("new");
                finish();
                
	}

	private void onclikoldview() {
Class cl;
        try {
            cl = Class.forName("com.dallevia.android.jawa.widget.KalenderLama");
            } catch (ClassNotFoundException e) { 
                throw new NoClassDefFoundError(e.getMessage()); }
                startActivity(new Intent(this, cl));
                isChecked = ((CheckBox)findViewById(R.id.selectCheckbox)).isChecked(); 
                new StringBuffer().append("Permanen is ").append(this.isChecked).toString(); 
                saveName("old"); 
                finish();
	}

	@Override 
    public boolean onCreateOptionsMenu(Menu menu) 
    { // Inflate the menu; this adds items to the action bar if it is present. 
        getMenuInflater().inflate(R.menu.main_menu, menu); return true; 
    }
    /**
     * Only the reset and exit items act; the widget item is consumed with no effect, and unknown
     * ids go to the superclass.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item)
    { int id = item.getItemId();
        if (id == R.id.mainMenuWidget) 
        { return true; }
        else if (id == R.id.mainMenuResetWidget) 
        { saveName("ulang"); 
            return true; 
        }
        else if (id == R.id.mainMenuAbout) 
        { Toast.makeText(this.getApplicationContext(),
        "by. Example Author visit me author.example",
        Toast.LENGTH_SHORT).show();
            return true; 
        }
        else if (id == R.id.mainMenuExit) 
        { finish(); 
            return true; 
        } 
        return super.onOptionsItemSelected(item);
    }

   
    /**
     * These public overloads take a View, the shape of a click handler, and repeat the private
     * launch steps, so a change to one path must be copied to its twin.
     */
    public void onclikoldview(View v)
    { 
        Class cl; 
        try 
        { cl = Class.forName("com.dallevia.android.jawa.widget.KalenderLama"); 
        } 
        catch (ClassNotFoundException e) 
        { 
            throw new NoClassDefFoundError(e.getMessage());
        } 
        startActivity(new Intent(this, cl));
        isChecked = ((CheckBox)findViewById(R.id.selectCheckbox)).isChecked();
        new StringBuffer().append("Permanen is ").append(this.isChecked).toString();
        saveName("old");
        finish(); 
    }

    public void onclickNewView(View v) 
    { Class cl; 
        
        try 
        { cl = Class.forName("com.dallevia.android.jawa.widget.presentation.main.MainActivity"); 
        } 
        catch 
            (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); 
            } startActivity(new 
            Intent(this, cl));
            isChecked = ((CheckBox)findViewById(R.id.selectCheckbox)).isChecked();
            new StringBuffer().append("Permanen is ").append(this.isChecked).toString();
            saveName("new"); 
            finish(); 
    }

    public void onclikSwipeView(View v) 
    { Class cl; 
        try 
        { cl = Class.forName("com.dallevia.android.jawa.widget.DetailActivity"); } 
        catch 
            (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); 
            } startActivity(new 
            Intent(this, cl));
            isChecked = ((CheckBox)findViewById(R.id.selectCheckbox)).isChecked();
            new StringBuffer().append("Permanen is ").append(this.isChecked).toString();
            saveName("terbaru"); 
            finish();
    }
    
    /**
     * The default "-" marks a first start, which onCreate answers with the theme toast.
     */
    private String getSavedName()
    { String key_name = pref.getString(KEY_NAME, "-");
        return key_name; 
    }
    
    
    private void saveName(String key_name) 
    { 
        // commit writes synchronously, so the choice is stored before the finish call that follows
        // in each launcher.
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEY_NAME, key_name);
        editor.commit(); 
    }
    private ImageView imgFreeApp = null;
    private TextView txtFreeApp = null;
    private int mrh = 0;
    private int tampil = 0;
    
    /**
    * Buka install Calender Lain Pro 
    * @param v tombol yang diklik
    */
    public void onProButtonClick
    (View v) { 
        
        String pn = MainActivity.this.getPackageName();
        
        // The market: scheme is tried first; if no app handles it, startActivity throws
        // ActivityNotFoundException and the same package is opened through the web store URL
        // instead.
        try 
                { Uri uri = Uri.parse(new StringBuffer().append("market://details?id=").append("com.dallevia.android.jawa.pro").toString());
            
            startActivity(new Intent("android.intent.action.VIEW", uri)); 
        } 
                catch 
                    (ActivityNotFoundException anfe) 
                    { 
                        Uri uri=Uri.parse(new StringBuffer().append("http://play.google.com/store/apps/details?id=").append("com.dallevia.android.jawa.pro").toString());
                    
                    
                    startActivity(new Intent ("android.intent.action.VIEW", uri)); 
                }
    }
    
	
    public void onSwipe(int direction) 
    { 

            } public void onDoubleTap() { }
        
        /**
         * Marks the chosen drawer entry checked, closes the drawers and returns true to consume
         * the event.
         */
        class NavigationListener implements NavigationView.OnNavigationItemSelectedListener 
        {  @Override public boolean onNavigationItemSelected(MenuItem menuItem) {  menuItem.setChecked(true);  
                drawerLayout.closeDrawers();  
                return true; } }
        /**
         * Clicking shows a long snackbar whose action button, via ToastClickListener, shows a
         * short toast on this activity.
         */
        class SnackbarClickListener implements android.view.View.OnClickListener { @Override public void 
            onClick(View v) { Snackbar.make(v, "ini pab comes out", Snackbar.LENGTH_LONG).setAction("menu pab Action", new ToastClickListener()).show(); } 
            class ToastClickListener implements android.view.View.OnClickListener { @Override public void 
                onClick(View v) { Toast.makeText(
                MainActivity.this, "Toast pab comes out", Toast.LENGTH_SHORT).show(); } 
            } 
        }
    
}
