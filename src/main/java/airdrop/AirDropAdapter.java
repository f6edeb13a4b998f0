/*
 * Shows the users of the presenter's last loaded level as rows of avatar and nickname. It keeps no
 * list of its own: the count and each bind both read presenter.levelInfo() at call time. So a
 * level the presenter swaps in shows once the RecyclerView rebinds.
 */
package airdrop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.model.protocol.bean.AirDropUser;

import core.ImageLoader;
import k.i.w.i.m.airdrop.R;

/**
 * The users of a level that has gone off, as the presenter last loaded them.
 */
public class AirDropAdapter extends RecyclerView.Adapter<AirDropAdapter.ViewHolder> {
    private final AirDropPresenter presenter;
    /**
     * One loader is shared by all rows. An empty or failed avatar URL shows the default avatar,
     * and a recycled row drops a late download meant for its earlier user.
     */
    private final ImageLoader imageLoader = new ImageLoader(R.mipmap.icon_default_top_user_avatar);

    public AirDropAdapter(AirDropPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_airdrop_user, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AirDropUser user = presenter.levelInfo().getUsers().get(position);
        imageLoader.load(user.getAvatar_url(), holder.avatar);
        holder.nickname.setText(user.getNickname());
    }

    @Override
    public int getItemCount() {
        return presenter.levelInfo().getUsers().size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView nickname;

        ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_avatar);
            nickname = itemView.findViewById(R.id.tv_nickname);
        }
    }
}
