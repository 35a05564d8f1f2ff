/*
 * Lists stored groups in a RecyclerView. onCreateView inflates the layout, builds the waiting
 * dialog and starts the read. The read's callback dismisses the dialog and, on success, maps each
 * document onto AllGroupNameModel and hands the list to a new AllGroupAdapter. Subclasses change
 * only which documents are read, by overriding query, as NotificationFragment does to sort by
 * time.
 */
package com.lorrenia.active.group.ajay.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

/**
 * AllGroup's "All Groups" page: every stored group, read when the view is created.
 */
public class GroupsFragment extends Fragment {

    private Context context;
    private AppCompatActivity appCompatActivity;

    private RecyclerView groups;
    private Watting mWaitting;
    private AllGroupAdapter allGroupAdapter;

    public GroupsFragment(Context context, AppCompatActivity appCompatActivity) {
        this.context = context;
        this.appCompatActivity = appCompatActivity;
    }

    /**
     * The no-argument constructor lets the platform rebuild the fragment after recreation, with
     * both fields left null until onCreateView.
     */
    public GroupsFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Taken from the attached host rather than the constructor, so a fragment rebuilt through
        // the empty constructor still has a Context for the dialog and the adapter.
        context = getContext();
        View view = inflater.inflate(R.layout.groups_fragment, container, false);
        groups = view.findViewById(R.id.groups);
        mWaitting = new Watting(context);
        // Runs each time the view is created, not once per fragment, so a rebuilt view reads the
        // groups again.
        makeRequestGetData();
        return view;
    }

    /**
     * The groups this page lists.
     */
    protected Query query(FirebaseFirestore db)
    {
        return db.collection("groups");
    }

    private void makeRequestGetData()
    {
        mWaitting.show();
        query(FirebaseFirestore.getInstance())
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task)
                    {
                        mWaitting.dismiss();
                        // On failure nothing more happens: the dialog is gone and the list keeps
                        // whatever adapter it had, which on a first load is none.
                        if (task.isSuccessful())
                        {
                            List<AllGroupNameModel> allGroupNameModels = new ArrayList<>();
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                allGroupNameModels.add(document.toObject(AllGroupNameModel.class));
                            }
                            groups.setLayoutManager(new LinearLayoutManager(context));
                            allGroupAdapter = new AllGroupAdapter(context, allGroupNameModels);
                            groups.setAdapter(allGroupAdapter);
                        }
                    }
                });
    }
}
