/*
 * Turns a String array of rupee amounts into RecyclerView rows. Each bound row shows its amount
 * after a rupee sign and gets a click listener that starts WithDrawActivity with the raw amount
 * string under the "rupee" extra. The row count is the array length. RedeemTest feeds it the
 * redeem string array and expects row index 1 to send "2".
 */
package com.raltatix.scratchtowin.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltatix.scratchtowin.Activity.WithDrawActivity;
import com.raltatix.scratchtowin.R;

/*
 * Java class
 * Adapter name-Redeem Adapter: one row per rupee amount, a tap opens WithDrawActivity with it
 *
 * */
public class RedeemAdapter extends RecyclerView.Adapter<RedeemAdapter.ViewHolder> {
    /**
     * Used both to inflate rows and to call startActivity directly, so it must be a context that
     * can start activities.
     */
    Context context;
    String[] arrRedeem;

    public RedeemAdapter(Context context, String[] arrRedeem) {
        this.context = context;
        this.arrRedeem = arrRedeem;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing true would
        // attach it to the parent twice.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_redeem, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // final so the anonymous listener can capture it; every bind sets a new listener, so a
        // recycled row never keeps an older amount.
        final String strRupee = arrRedeem[position];
        // For example "2" is shown as "₹ 2", while the extra below stays "2".
        holder.txtRupee.setText("\u20B9 " + strRupee);
        holder.txtRupee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, WithDrawActivity.class).putExtra("rupee", strRupee));
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrRedeem.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtRupee;

        ViewHolder(View itemView) {
            super(itemView);
            txtRupee = itemView.findViewById(R.id.txtRupee);
        }
    }
}
