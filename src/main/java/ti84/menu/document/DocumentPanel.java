/*
 * Shows the first resource of a menu item on a two-level page: the outer flipper switches between
 * child 0 and the document page at child 1, and the inner flipper picks an image (child 0) or
 * markdown (child 1). bindViews must run before showItem, or every view field stays null and each
 * guarded update is skipped. Image resources come from a Firebase Storage bucket through a caching
 * loader and are drawn with Picasso. Markdown loads only when a catalog file name contains the
 * label. The close button returns to child 0 and clears the image.
 */
package ti84.menu.document;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.squareup.picasso.Picasso;
import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.programming.document.view.MarkdownView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import casio.cloud.CloudConfig;
import casio.docs.markdown.index.MarkdownCatalog;
import casio.docs.markdown.index.MarkdownDocument;
import casio.download.cache.CachedFileLoader;
import ti84.labels.LabelSource;
import ti84.labels.NamedItem;
import ti84.labels.TitledItem;
import ti84.menu.group.MenuItem;

public class DocumentPanel {
    private Context context;
    private ViewFlipper viewFlipper;
    private ViewFlipper contentFlipper;
    private ContentLoadingProgressBar progressBar;
    private ImageView documentView;
    private MarkdownView markdownView;
    /**
     * The loader holds its listener weakly: the panel keeps the last image's listener alive.
     */
    private OnSuccessListener<File> imageListener;

    public DocumentPanel(Context context) {
        this.context = context;
    }

    /**
     * Any id missing from parent leaves its field null, which is why every later view access is
     * null-checked.
     */
    public void bindViews(View parent) {
        viewFlipper = parent.findViewById(R.id.view_flipper);
        contentFlipper = parent.findViewById(R.id.view_flipper2);
        progressBar = parent.findViewById(R.id.progress_bar);
        documentView = parent.findViewById(R.id.document_view);
        markdownView = parent.findViewById(R.id.markdown_view);

        parent.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewFlipper != null) viewFlipper.setDisplayedChild(0);
                // Dropping the bitmap keeps the next image item from showing the previous picture
                // while its file loads.
                if (documentView != null) documentView.setImageBitmap(null);
                if (progressBar != null) progressBar.hide();
            }
        });
    }

    /**
     * Only index 0 of the resources is used; an empty list changes nothing, and a null list fails
     * at size().
     */
    public void showItem(MenuItem item) {
        List<LabelSource> resources = item.getResources();
        if (resources.size() >= 1) {
            if (viewFlipper != null) viewFlipper.setDisplayedChild(1);
            LabelSource resource = resources.get(0);
            // A resource that is neither NamedItem nor TitledItem still opens the page but leaves
            // the inner flipper and spinner unchanged.
            if (resource instanceof NamedItem) {
                if (contentFlipper != null) contentFlipper.setDisplayedChild(0);
                if (progressBar != null) progressBar.show();
                FirebaseStorage storage = FirebaseStorage.getInstance(CloudConfig.STORAGE_BUCKET);
                // Reassigning imageListener keeps only the newest image request's listener
                // strongly held, until the next image request replaces it.
                new CachedFileLoader(storage, context.getCacheDir()).load(resource.getLabel(), null, new WeakReference<OnSuccessListener<File>>(imageListener = new OnSuccessListener<File>() {
                    @Override
                    public void onSuccess(File file) {
                        // If Picasso cannot decode the file, round_error_24 is shown instead.
                        if (documentView != null) Picasso.get().load(file).error(R.drawable.round_error_24).into(documentView);
                        if (progressBar != null) progressBar.hide();
                    }
                }));
            } else if (resource instanceof TitledItem) {
                if (contentFlipper != null) contentFlipper.setDisplayedChild(1);
                if (progressBar != null) progressBar.hide();
                // Only load the markdown if a known document matches the label
                for (MarkdownDocument document : MarkdownCatalog.getDocuments(context)) {
                    // Substring match: a label "matrix" matches a file named "matrix_ops.md". Only
                    // the first match in catalog order triggers a load, and the view is given the
                    // label, not the file name.
                    if (document.getFileName().contains(resource.getLabel())) {
                        if (markdownView != null) markdownView.load(resource.getLabel());
                        break;
                    }
                }
            }
        }
    }
}
