/*
 * Shows the outcome of a validation from three intent extras. The boolean "state" switches to the
 * checked icon with a green heading, the boolean "disagree" switches to the sp image with an empty
 * heading, and "text" fills the description. The exit and add buttons get listeners that hold this
 * activity.
 */
package com.quavibex.saba.activitys;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.ResaultValidateRetryListener;
import app.ui.ResultCloseListener;

import com.quavibex.saba.R;

import me.grantland.widget.AutofitTextView;

public class ResaultValidateActivity extends AppCompatActivity {

    public AutofitTextView descriptionText;
    public TextView stateText;
    public ImageView stateImage;
    public AppCompatButton exitButton, addButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resault_validate);

        descriptionText = findViewById(R.id.txt_des);
        stateText = findViewById(R.id.txt_state);
        exitButton = findViewById(R.id.btn_exit);
        addButton = findViewById(R.id.btn_add);
        stateImage = findViewById(R.id.img_state);

        if (getIntent().getBooleanExtra("state", false))
        {
            stateImage.setImageResource(R.drawable.ic_checked);
            stateText.setText("تبریک");
            stateText.setTextColor(getResources().getColor(R.color.green));
        }

        // This check runs after "state", so when both extras are true this branch sets the final
        // image and heading text, while the green colour set above remains.
        if (getIntent().getBooleanExtra("disagree", false))
        {
            stateImage.setImageResource(R.drawable.sp);
            stateText.setText("");
        }
        descriptionText.setText(getIntent().getStringExtra("text"));

        exitButton.setOnClickListener(new ResultCloseListener(this));
        addButton.setOnClickListener(new ResaultValidateRetryListener(this));



    }
}
