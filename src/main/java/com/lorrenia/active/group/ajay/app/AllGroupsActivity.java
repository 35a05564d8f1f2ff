/*
 * Lists the groups stored under one category. The category name arrives as the categoryName intent
 * extra, and a Firestore query on the groups collection filters groupCategory by it. A waiting
 * dialog shows while the query runs and is dismissed when it completes. The returned documents are
 * mapped to AllGroupNameModel and handed to AllGroupAdapter, or a toast reports that none were
 * found; the back button finishes the activity.
 */
package com.lorrenia.active.group.ajay.app;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

public class AllGroupsActivity extends AppCompatActivity implements View.OnClickListener {

    private RecyclerView groups;
    private ImageView backBtn;

    private FirebaseFirestore db;
    /**
     * Stays null when the extra is absent, and the query is still sent with that null value.
     */
    private String category;
    private Watting mWaitting;
    private AllGroupAdapter allGroupAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_groups);
        db=FirebaseFirestore.getInstance();
        initView();
    }

    private void initView()
    {
        backBtn=findViewById(R.id.backBtn);
        backBtn.setOnClickListener(this);
        groups =findViewById(R.id.groups);

        // init runs after the views are found, because the query callback sets the adapter on
        // groups.
        init();
    }

    private void init()
    {
        mWaitting=new Watting(AllGroupsActivity.this);
        if (getIntent() != null && getIntent().hasExtra("categoryName"))
        {
            category=getIntent().getStringExtra("categoryName");
        }
        makeRequestGetData();
    }

    private void makeRequestGetData()
    {
        mWaitting.show();
        db.collection("groups")
                .whereEqualTo("groupCategory",category)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task)
                    {
                        // Dismissed before the success check, so the dialog closes whether or not
                        // the query succeeded.
                        mWaitting.dismiss();
                        List<AllGroupNameModel> allGroupNameModels = new ArrayList<>();
                        // On failure nothing more happens: no list is set and no message is shown.
                        if (task.isSuccessful())
                        {
                            // Documents are read only on API 19 and above; below that the list
                            // stays empty and the no-groups toast is shown.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                                for (QueryDocumentSnapshot document : task.getResult()) {
                                    allGroupNameModels.add(document.toObject(AllGroupNameModel.class));
                                }
                            }


                            // An empty result, such as a category no group uses, leaves the
                            // RecyclerView without an adapter.
                            if (allGroupNameModels.size()!=0)
                            {
                                groups.setLayoutManager(new LinearLayoutManager(AllGroupsActivity.this));
                                allGroupAdapter = new AllGroupAdapter(AllGroupsActivity.this, allGroupNameModels);
                                groups.setAdapter(allGroupAdapter);
                            }
                            else {
                                Toast.makeText(AllGroupsActivity.this, "According to this categroy groups are not added",Toast.LENGTH_LONG).show();

                            }

                        }
                    }
                });

    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.backBtn:
            {
                finish();
                break;
            }
        }
    }
}
