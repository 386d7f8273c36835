package ti84.menu.group;

import casio.base.util.function.Mapper;
import casio.core.model.FilterTarget;

import java.util.List;

import ti84.labels.LabelSource;

public class MenuItem {
    private CharSequence title;
    private String description;
    private List<LabelSource> resources;
    private boolean selected;
    private Mapper<Boolean, FilterTarget> filter;

    /**
     * The resource list is kept as given, not copied, and items always start unselected. Showing
     * the item needs a non-null resource list.
     */
    public MenuItem(CharSequence title, String description, List<LabelSource> resources, final Mapper<Boolean, FilterTarget> filter) {
        this(title, description, false, filter);
        this.resources = resources;
    }

    private MenuItem(CharSequence title, String description, boolean selected, final Mapper<Boolean, FilterTarget> filter) {
        this.title = title;
        this.description = description;
        this.selected = selected;
        this.filter = filter;
    }

    public CharSequence getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Mapper<Boolean, FilterTarget> getFilter() {
        return filter;
    }

    public List<LabelSource> getResources() {
        return resources;
    }
}
