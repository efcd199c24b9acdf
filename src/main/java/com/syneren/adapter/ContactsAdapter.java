/*
 * Binds contact rows to a RecyclerView. Each row inflates contact_item, and its ViewHolder looks
 * up the four text views once. Binding then copies one ContactItem's columns into those views. The
 * list is read by reference, so changes to it show only after the adapter is notified.
 */
package com.syneren.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syneren.R;
import com.syneren.RepresentativesFragment;
import com.syneren.model.ContactItem;

import java.util.List;

/**
 * One row a contact, showing its four columns. The listener may be null.
 */
public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ViewHolder> {
    private final List<ContactItem> items;
    private final Context context;

    public ContactsAdapter(List<ContactItem> items, RepresentativesFragment.ItemListener listener, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attach false gives the row the parent's layout params but leaves
        // adding it to RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.contact_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position runs from 0 to getItemCount() - 1, and a null column shows as empty text.
        ContactItem item = items.get(position);
        holder.firstColumn.setText(item.getFirstColumn());
        holder.secondColumn.setText(item.getSecondColumn());
        holder.thirdColumn.setText(item.getThirdColumn());
        holder.fourthColumn.setText(item.getFourthColumn());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the four lookups, so rebinding a recycled row does no view search.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView firstColumn;
        final TextView secondColumn;
        final TextView thirdColumn;
        final TextView fourthColumn;

        ViewHolder(View view) {
            super(view);
            firstColumn = view.findViewById(R.id.firstColumn);
            secondColumn = view.findViewById(R.id.secondColumn);
            thirdColumn = view.findViewById(R.id.thirdColumn);
            fourthColumn = view.findViewById(R.id.fourthColumn);
        }
    }
}
