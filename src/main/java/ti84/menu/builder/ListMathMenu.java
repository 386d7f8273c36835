/*
 * Builds the three groups of a list menu, NAMES, OPS and MATH, whose items insert a token into the
 * expression through the KeyboardListener handed to their handler. build starts an empty list and
 * each section method appends one MenuGroup, so group order follows the call order. Each handler
 * implements the untyped handle(Object, View) by casting its argument and forwarding to a typed
 * overload. The OPS group takes its later items from a string-array resource and the help
 * repository, which it loads first; all other items carry fixed labels, descriptions and help
 * image paths.
 */
package ti84.menu.builder;

import android.view.View;

import com.tool.calculator.casio.fx991.es.plus.R;

import ti84.config.matrix.MatrixTokens;
import ti84.d.a.math.MathFunctions;
import ti84.menu.group.MenuGroup;

import casio.calculator.context.CalculatorContext;
import casio.view.keyboard.KeyboardListener;
import casio.engine.command.handler.CommandHandler;
import casio.calc.tokens.function.FunctionFactory;
import casio.docs.functions.help.FunctionHelp;
import casio.docs.functions.help.FunctionHelpRepository;

import java.util.ArrayList;

public class ListMathMenu extends AbstractMenuBuilder{

    public ListMathMenu(CalculatorContext context){
        super(context);
    }

    @Override
    public ArrayList<MenuGroup> build(){
        // A fresh list and fresh groups are created on each call, so one caller changing the
        // result does not affect a later build.
        ArrayList<MenuGroup> result = new ArrayList<>();
        addNamesSection(result);
        addOpsSection(result);
        addMathSection(result);
        return result;
    }

    /**
     * Adds one item per name from MatrixTokens.getEmptyNames6(); an empty array still adds a NAMES
     * group, just with no items.
     */
    private void addNamesSection(ArrayList<MenuGroup> result){
        MenuGroup menu = new MenuGroup("NAMES");
        // The loop variable is final so the anonymous handler can capture it; each iteration binds
        // its own variable, so every item inserts the token for its own name rather than the last
        // one.
        for (final String name : MatrixTokens.getEmptyNames6()){
            addItem(menu, name,new CommandHandler() {
                public Boolean handle(KeyboardListener kl,View v) {
                    kl.insert(MatrixTokens.stringToken(name));
                    // Returns false unconditionally after inserting, as do all handlers in this
                    // class.
                    return false;
                }

                @Override
                public Object handle(Object o, View view) {
                    return handle((KeyboardListener) o, view);
                }
            });
        }

        result.add(menu);
    }

    /**
     * OPS order is dim(, seq(, augment(, then one item per entry of R.array.ListFunctions in array
     * order.
     */
    private void addOpsSection(ArrayList<MenuGroup> result) {
        MenuGroup group = new MenuGroup("OPS");
        // dim( goes through addPlaceholder, so it gets a description but no help image.
        addPlaceholder(group, "dim(", "Sets the list dimension.", new CommandHandler(){

            public Boolean handle(KeyboardListener kl, View v) {
                kl.insert(FunctionFactory.create("Dimensions"));
                return false;
            }

            @Override
            public Object handle(Object o, View view) {
                return handle((KeyboardListener) o, view);
            }
        });

        addItemWithImage(group, "seq(", "Creates a sequence.", "help_images/sequence.jpg", new CommandHandler() {
            
            public Boolean handle(KeyboardListener kl, View v) {
                // seq( is built from two strings: the text "seq" matching its label and the name
                // held in MathFunctions.FunctionNames.listSequenceName.
                kl.insert(FunctionFactory.createLabeledFunction("seq",MathFunctions.FunctionNames.listSequenceName));
                return false;
            }

            @Override
            public Object handle(Object o, View view) {
                return handle((KeyboardListener) o, view);
            }
        });

        addItemWithImage(group, "augment(", "Concatenates two lists.", "help_images/list_augment.jpg", new CommandHandler(){

            public Boolean handle(KeyboardListener kl, View v) {
                kl.insert(FunctionFactory.create("Augment"));
                return false;
            }

            @Override
            public Object handle(Object o, View view) {
                return handle((KeyboardListener) o, view);
            }
        });

        // The help catalog has to be loaded before descriptions can be looked up
        FunctionHelpRepository.load(getContext().getAppContext());
        // Each array entry serves as the menu label, the help lookup key and the name given to
        // FunctionFactory.create. The lookup result is used without a null check, so every name in
        // the array needs a help entry or building the menu fails with a NullPointerException.
        for(final String function : getContext().getStringArray(R.array.ListFunctions)){
            FunctionHelp cat = FunctionHelpRepository.find(function);
            // Unlike the fixed items, description and images here come from the help entry instead
            // of literals.
            addItemWithImage(group, function, cat.getDescription(), cat.getImages(), new CommandHandler() {
                
                public Boolean handle(KeyboardListener kl, View v) {
                    kl.insert(FunctionFactory.create(function));
                    return false;
                }

                @Override
                public Object handle(Object o, View view) {
                    return handle((KeyboardListener) o, view);
                }
            });
        }
        
        result.add(group);
    }

    /**
     * min( and max( use the list-specific names from MathFunctions.FunctionNames, while mean(,
     * median( and variance( use plain string names.
     */
    private void addMathSection(ArrayList<MenuGroup> result) {
        MenuGroup group = new MenuGroup("MATH");  
        addItemWithImage(group,"min(","Returns minimum element of a list.","help_images/min_max_list.jpg", new CommandHandler(){

            public Boolean handle(KeyboardListener kl, View v) {
                kl.insert(FunctionFactory.create(MathFunctions.FunctionNames.minListName));
                return false;
            }

            @Override
            public Object handle(Object o, View view) {
                return handle((KeyboardListener) o, view);
            }
            
        });      
        
        addItemWithImage(group,"max(","Returns maximum element of a list.","help_images/min_max_list.jpg", new CommandHandler(){

            public Boolean handle(KeyboardListener kl, View v) {
                kl.insert(FunctionFactory.create(MathFunctions.FunctionNames.maxListName));
                return false;
            }

            @Override
            public Object handle(Object o, View view) {
                return handle((KeyboardListener) o, view);
            }
    
        });
        
        // mean( and median( share the same two help images.
        addItemWithImages(group,"mean(","Returns mean of a list.",new String[]{"help_images/mean_median1.jpg","help_images/mean_median2.jpg"}, new CommandHandler(){

            public Boolean handle(KeyboardListener kl, View v) {
                kl.insert(FunctionFactory.create("Mean"));
                return false;
            }

            @Override
            public Object handle(Object o, View view) {
                return handle((KeyboardListener) o, view);
            }
    
        });
        
        addItemWithImages(group,"median(","Returns median of a list.",new String[]{"help_images/mean_median1.jpg","help_images/mean_median2.jpg"}, new CommandHandler(){

            public Boolean handle(KeyboardListener kl, View v) {
                kl.insert(FunctionFactory.create("Median"));
                return false;
            }

            @Override
            public Object handle(Object o, View view) {
                return handle((KeyboardListener) o, view);
            }
    
        });                    
        
        addItemWithImage(group,"sum(","Returns sum of elements in a list.","help_images/sum_prod.jpg", new CommandHandler(){
            public Boolean handle(KeyboardListener kl, View v) {
                // sum( and prod( go through dedicated KeyboardListener methods instead of a
                // FunctionFactory token.
                kl.insertSum();
                return false;
            }

            @Override
            public Object handle(Object o, View view) {
                return handle((KeyboardListener) o, view);
            }
        });
        
        addItemWithImage(group,"prod(","Returns product of elements in list.","help_images/sum_prod.jpg", new CommandHandler(){

            public Boolean handle(KeyboardListener kl, View v) {
                kl.insertProduct();
                return false;
            }

            @Override
            public Object handle(Object o, View view) {
                return handle((KeyboardListener) o, view);
            }
    
        });
        
        addItemWithImages(group,"stdDev(","Returns standard deviation of a list.",new String[]{"help_images/stddev1.jpg","help_images/stddev2.jpg"}, new CommandHandler(){

            public Boolean handle(KeyboardListener kl, View v) {
                // stdDev( uses the two-string form, pairing the text "stdDev" with the name
                // "StandardDeviation".
                kl.insert(FunctionFactory.createLabeledFunction("stdDev","StandardDeviation"));
                return false;
            }

            @Override
            public Object handle(Object o, View view) {
                return handle((KeyboardListener) o, view);
            }
    
        });
        
        // variance( is added through addItemWithHelp, which takes no image path, unlike the other
        // MATH items.
        addItemWithHelp(group,"variance(","Returns the variance of a list.",new CommandHandler(){ 
            public Boolean handle(KeyboardListener kl, View v) {
                kl.insert(FunctionFactory.create("Variance"));
                return false;
            }

            @Override
            public Object handle(Object o, View view) {
                return handle((KeyboardListener) o, view);
            }
        });
        
        result.add(group);
    }
}
