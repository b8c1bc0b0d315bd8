/*
 * Home screen. While it opens, it asks the server for the current version, shows today's date in
 * two formats and the saved phone number, builds the menu list, and loads a scrolling price line.
 * A drawer opens from the right edge. openWebActivity lets listeners open a link in WebActivity.
 */
package com.quavibex.saba.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import app.ui.Messages;

import app.adapters.MainAdapter;
import app.model.MenuItem;
import app.model.PriceItem;
import app.network.ApiClient;
import app.network.DateInfo;
import app.ui.MainBrowserListener;
import app.ui.MainDrawerListener;
import app.ui.MainNavigationListener;
import app.ui.MainResetListener;
import app.ui.UpdateDialogCallback;

import com.quavibex.saba.R;
import com.google.android.material.navigation.NavigationView;
import com.victor.loading.newton.NewtonCradleLoading;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import me.grantland.widget.AutofitTextView;

public class MainActivity extends AppCompatActivity {

    public ImageButton menuBtn;
    public DrawerLayout drawer;
    public NavigationView navigationView;
    public RecyclerView mainListRv;
    public AutofitTextView persianDateTxt;
    public AutofitTextView foreignDateTxt;
    public AutofitTextView phoneTxt;
    public List<MenuItem> menuItems;

    public SimpleDateFormat sdf;
    public Calendar calendar;
    public String todayDate;
    public AutofitTextView txtPriceNv;
    public ImageButton refreshButton;
    public TextView priceText;
    public NewtonCradleLoading mainLoading;

    @Override
    public void onBackPressed() {
        // The drawer sits on the right edge. If it is open, back closes it with animation;
        // otherwise the activity finishes.
        if (this.drawer.isDrawerOpen(Gravity.RIGHT)) {
            this.drawer.closeDrawer(Gravity.RIGHT, true);
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The installed versionName is read here and passed with the "version" request to
        // UpdateDialogCallback, which handles the reply.
        PackageInfo pInfo = null;
        try {
            pInfo = this.getPackageManager().getPackageInfo("com.quavibex.saba", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = pInfo.versionName;

        ApiClient.getInstance()
                .createService()
                .postAction("version", "YOUR_API_TOKEN")
                .enqueue(new UpdateDialogCallback(MainActivity.this, version));


        mainListRv = findViewById(R.id.rv_main);
        menuBtn = findViewById(R.id.btn_menu);

        drawer = findViewById(R.id.drawer_main);
        navigationView = findViewById(R.id.navigationView_id);

        persianDateTxt = findViewById(R.id.txt_persian_date);
        foreignDateTxt = findViewById(R.id.txt_foreign_date);
        phoneTxt = findViewById(R.id.txt_phone);

        mainLoading = findViewById(R.id.main_loading);
        refreshButton = findViewById(R.id.btn_refresh);
        priceText = findViewById(R.id.txt_price);


        // This text view lives in the navigation drawer's first header view, so it is looked up
        // there rather than in the activity layout.
        txtPriceNv = navigationView.getHeaderView(0).findViewById(R.id.txt_price_nv);


        // The phone saved under "phone" in shared_pref (empty by default) is shown both on the
        // main screen and in the drawer header.
        phoneTxt.setText(this.getSharedPreferences("shared_pref", Context.MODE_PRIVATE).getString("phone", ""));
        txtPriceNv.setText(this.getSharedPreferences("shared_pref", Context.MODE_PRIVATE).getString("phone", ""));


        calendar = Calendar.getInstance();
        // Pattern gives the abbreviated weekday, the day without padding, the abbreviated month
        // and the four-digit year, in the default locale.
        sdf = new SimpleDateFormat("EEE d MMM yyyy");

        DateInfo dateInfo = new DateInfo();

        // DateParts is an inner class, so it needs an outer DateInfo instance. Its day of month is
        // padded to two digits, so 7 becomes "07".
        DateInfo.DateParts dateParts = dateInfo.new DateParts();
        persianDateTxt.setText(dateParts.weekDayName + " " +
                String.format(new Locale("en_US"), "%02d", dateParts.dayOfMonth) + " "
                + dateParts.monthName + " "
                + dateParts.year);

        todayDate = sdf.format(calendar.getTime());
        foreignDateTxt.setText(todayDate);

        menuItems = new ArrayList<>();
        // When the saved "type" flag is true, item type 6 is added first so it heads the list, and
        // a welcome message with the saved representation_code is shown.
        if (this.getSharedPreferences("shared_pref", Context.MODE_PRIVATE).getBoolean("type", false)) {

            MenuItem item6 = new MenuItem();
            item6.setIconRes(R.drawable.ic_validate);
            item6.setTitle("تخصیص اصالت");
            item6.setType(6);
            menuItems.add(item6);
            Messages.show("نماینده محترم شعبه " + this.getSharedPreferences("shared_pref", Context.MODE_PRIVATE).getString("representation_code", "") +
                            "\n به زرتاب خوش آمدید!",
                    this);
        }

        // The fixed items follow with types 0 to 4 in list order.
        MenuItem item0 = new MenuItem();
        item0.setIconRes(R.drawable.ic_barcode);
        item0.setTitle("اصالت سنجی");
        item0.setType(0);
        menuItems.add(item0);

        MenuItem item1 = new MenuItem();
        item1.setIconRes(R.drawable.ic_coins);
        item1.setTitle("سکه و طلا");
        item1.setType(1);
        menuItems.add(item1);

        MenuItem item2 = new MenuItem();
        item2.setIconRes(R.drawable.ic_gold_ingot);
        item2.setTitle("نقره");
        item2.setType(2);
        menuItems.add(item2);

        MenuItem item3 = new MenuItem();
        item3.setIconRes(R.drawable.ic_content);
        item3.setTitle("مطالب");
        item3.setType(3);
        menuItems.add(item3);

        MenuItem item4 = new MenuItem();
        item4.setIconRes(R.drawable.ic_instruments);
        item4.setTitle("محصولات");
        item4.setType(4);
        menuItems.add(item4);


        // Vertical, not reversed.
        mainListRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        mainListRv.setAdapter(new MainAdapter(this, menuItems));
        menuBtn.setOnClickListener(new MainDrawerListener(this));

        navigationView.setNavigationItemSelectedListener(new MainNavigationListener(this));
        // The first price load starts during onCreate. The refresh button wired next calls it
        // again through MainResetListener.
        loadMainPage();

        refreshButton.setOnClickListener(new MainResetListener(this));






        final LinearLayout lnBrowser = findViewById(R.id.ly_ads);
        lnBrowser.setOnClickListener(new MainBrowserListener(this));
    }

    /**
     * Shows the spinner and fetches the "main_page" price list. The spinner is stopped and hidden
     * on every outcome. A failure, an unsuccessful response or an empty list shows the refresh
     * button instead of updating the text.
     */
    public final void loadMainPage() {
        mainLoading.setVisibility(View.VISIBLE);
        mainLoading.start();
        // Fetch content from your API
        ApiClient.getInstance()
                .createService()
                .fetchItems("YOUR_API_TOKEN", "main_page")
                .enqueue(new Callback<List<PriceItem>>() {
                    @Override
                    public void onResponse(Call<List<PriceItem>> call, Response<List<PriceItem>> response) {
                        mainLoading.stop();
                        mainLoading.setVisibility(View.GONE);
                        if (response.isSuccessful() && !response.body().isEmpty()) {
                            String priceListTxt = "";

                            for (int i = 0; i < response.body().size(); i++) {
                                // Each entry becomes "title: price" followed by eight spaces. For
                                // example, items A at 10 and B at 20 give "A: 10        B: 20
                                // ".
                                priceListTxt += response.body().get(i).getTitle() + ": " + response.body().get(i).getPrice() + "        ";
                            }
                            priceText.setText(priceListTxt);
                            // A TextView's marquee scrolling runs only while the view is selected,
                            // so selection is set after the text.
                            priceText.setSelected(true);
                        } else {
                            refreshButton.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<PriceItem>> call, Throwable e) {
                        refreshButton.setVisibility(View.VISIBLE);
                        mainLoading.stop();
                        mainLoading.setVisibility(View.GONE);
                    }
                });
    }


    /**
     * Starts WebActivity with the page passed as the "link" extra and its heading as the "title"
     * extra.
     */
    public final void openWebActivity(String title, String link) {
        Intent i = new Intent(this, WebActivity.class)
                .putExtra("link", link)
                .putExtra("title", title);
        startActivity(i);
    }

}
