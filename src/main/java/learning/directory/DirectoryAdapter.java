/*
 * Binds each TreeNode of a directory tree, whose content is a CatagoryBean, to an item_dir row for
 * the tree-view RecyclerView library. The library calls getLayoutId and provideViewHolder to build
 * rows, and bindView for each visible node. bindView rotates the arrow by expand state, picks the
 * head icon from the lock flag, item type and resource type, colours icon and title by the node's
 * click type, and then shows either the arrow for a branch or the head icon for a leaf.
 */
package learning.directory;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.videoplay.CatagoryBean;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewBinder;

/**
 * TreeView RecyclerView 适配器
 *
 */
public class DirectoryAdapter extends TreeViewBinder<DirectoryAdapter.DirectoryHolder> {

    /**
     * Looks up the three row views once when the row is built, so each later bindView on a
     * recycled row reuses them.
     */
    public static class DirectoryHolder extends TreeViewBinder.ViewHolder {
        public ImageView arrowView;
        public TextView nameView;
        public ImageView headView;

        public DirectoryHolder(View itemView) {
            super(itemView);
            arrowView = itemView.findViewById(R.id.iv_arrow);
            nameView = itemView.findViewById(R.id.tv_name);
            headView = itemView.findViewById(R.id.iv_head);
        }

        /**
         * The static accessors just return the holder's fields; bindView reads views only through
         * them, and the instance getArrowView returns the same arrow view.
         */
        public static ImageView getArrowView(DirectoryHolder swipeHolder) {
            return swipeHolder.arrowView;
        }

        public static TextView getNameView(DirectoryHolder swipeHolder) {
            return swipeHolder.nameView;
        }

        public ImageView getArrowView() {
            return arrowView;
        }

        public static ImageView getHeadView(DirectoryHolder swipeHolder) {
            return swipeHolder.headView;
        }
    }

    @Override
    public DirectoryHolder provideViewHolder(View itemView) {
        return new DirectoryHolder(itemView);
    }

    @Override
    public void bindView(DirectoryHolder holder, int position, TreeNode node) {



        // 旋转箭头
        DirectoryHolder.getArrowView(holder).setRotation(0);
        // Both rotation and image are set on every bind, because a recycled row still carries the
        // values of the node it showed before.
        DirectoryHolder.getArrowView(holder).setImageResource(R.mipmap.icon_gray_right);

        // 对 ArrowView 进行一些初始化操作
        int rotateDegree = node.isExpand() ? 90 : 0;
        // Rotation is 90 degrees when node.isExpand() is true, otherwise 0. This overrides the
        // setRotation(0) reset above.
        DirectoryHolder.getArrowView(holder).setRotation(rotateDegree);

        // The cast requires every node's getContent() value to be a CatagoryBean; any other type throws
        // ClassCastException.
        CatagoryBean catalogBean = (CatagoryBean) node.getContent();

        // 加载资源类型图标
        if (node.getClickType() == 1) {

            // The lock test comes first, so a locked item of any type shows the lock icon.
            // Example: openLock 0 with type "3" gives icon_red_lock, not the exam icon.
            if(catalogBean.getOpenLock() == 0){//表示是锁定状态
                DirectoryHolder.getHeadView(holder).setImageResource(R.mipmap.icon_red_lock);
            }else if("1".equals(catalogBean.getType())) {//视频类型图标
                // The resource type is lowercased first, so "PDF" and "pdf" both pick the pdf
                // icon; any other value gives the video icon.
                if("pdf".equals(catalogBean.getResourceType().toLowerCase())) {//判断资源是否为 pdf 类型
                    DirectoryHolder.getHeadView(holder).setImageResource(R.mipmap.icon_pdf_playing);
                } else {
                    DirectoryHolder.getHeadView(holder).setImageResource(R.mipmap.icon_video_playing);
                }
            } else if ("2".equals(catalogBean.getType())||"4".equals(catalogBean.getType())) {
                DirectoryHolder.getHeadView(holder).setImageResource(R.mipmap.icon_video_playing);
            } else if ("3".equals(catalogBean.getType())) {
                DirectoryHolder.getHeadView(holder).setImageResource(R.mipmap.icon_exam_playing);
            }else if("5".equals(catalogBean.getType())){
                DirectoryHolder.getHeadView(holder).setImageResource(R.mipmap.icon_lab_red);
            }else if("9".equals(catalogBean.getType())){
                DirectoryHolder.getHeadView(holder).setImageResource(R.mipmap.icon_test_red);
            }else if("11".equals(catalogBean.getType())){
                DirectoryHolder.getHeadView(holder).setImageResource(R.mipmap.icon_wangye);
            }else{
                // Any type string not listed above, including null because equals is called on the
                // literal, falls back to the video icon.
                DirectoryHolder.getHeadView(holder).setImageResource(R.mipmap.icon_video_playing);
            }

            DirectoryHolder.getNameView(holder).setText(catalogBean.getTitle());//设置名称
            // This branch (node.getClickType() == 1) uses the red icon set and a #FF4C4C title. The else
            // branch mirrors it with grey icons and #333333.
            DirectoryHolder.getNameView(holder).setTextColor(Color.parseColor("#FF4C4C"));//设置颜色

        } else {


            // The grey set tests the same conditions in the same order as the red set, so each
            // item maps to the same icon kind in either colour.
            if (catalogBean.getOpenLock() == 0) {//表示是锁定状态

                DirectoryHolder.getHeadView(holder).setImageResource(R.mipmap.icon_grey_lock);

            } else if ("1".equals(catalogBean.getType())) {//视频类型图标


                if ("pdf".equals(catalogBean.getResourceType().toLowerCase())) {//判断资源是否为 pdf 类型
                    DirectoryHolder.getHeadView(holder).setImageResource(R.mipmap.icon_pdf_unplaying);

                } else {//视频类型图标
                    DirectoryHolder.getHeadView(holder).setImageResource(R.mipmap.icon_video_unplaying);
                }
            } else if ("2".equals(catalogBean.getType())||"4".equals(catalogBean.getType())) {
                DirectoryHolder.getHeadView(holder).setImageResource(R.mipmap.icon_video_unplaying);
            } else if ("3".equals(catalogBean.getType())) {
                DirectoryHolder.getHeadView(holder).setImageResource(R.mipmap.icon_exam_unplaying);
            }else if("5".equals(catalogBean.getType())){
                DirectoryHolder.getHeadView(holder).setImageResource(R.mipmap.icon_lab_grey);
            }else if("9".equals(catalogBean.getType())){
                DirectoryHolder.getHeadView(holder).setImageResource(R.mipmap.icon_test_grey);
            }else if("11".equals(catalogBean.getType())){
                DirectoryHolder.getHeadView(holder).setImageResource(R.mipmap.icon_wangyean);
            }else{
                DirectoryHolder.getHeadView(holder).setImageResource(R.mipmap.icon_video_unplaying);
            }

            DirectoryHolder.getNameView(holder).setText(catalogBean.getTitle());
            // Colour is set on every bind in both branches, so a recycled row that was red does
            // not keep its red title.
            DirectoryHolder.getNameView(holder).setTextColor(Color.parseColor("#333333"));
        }


        // 根据节点状态切换箭头与资源图标
        if (node.isLeaf()) {
            // 不显示最左边的箭头图片区域
            DirectoryHolder.getArrowView(holder).setVisibility(View.GONE);

            // 把 headView 显示出来
            DirectoryHolder.getHeadView(holder).setVisibility(View.VISIBLE);
        } else {
            // Exactly one of arrow and head is visible. The type icon chosen above only shows when
            // node.isLeaf() is true.
            DirectoryHolder.getArrowView(holder).setVisibility(View.VISIBLE);

            // 把 headView 隐藏掉
            DirectoryHolder.getHeadView(holder).setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        // The layout must hold iv_arrow, tv_name and iv_head, the ids DirectoryHolder looks up.
        return R.layout.item_dir;
    }
}
