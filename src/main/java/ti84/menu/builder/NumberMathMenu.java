/*
 * Builds the four groups of a number menu, MATH, NUMBER, COMPLEX and PROBAB, which build appends
 * to the result in that order. Most items are anonymous CommandHandlers whose typed handle inserts
 * a token, key or template through a KeyboardListener, and whose untyped handle(Object, View)
 * casts its argument and forwards to it. Other entries come from shared helpers inherited from
 * AbstractMenuBuilder, such as addNthRoot or addFactorial, and land in each group at the point
 * where the helper is called. Of the handlers defined here, the fraction, decimal and abs ones
 * return the keyboard's own result; all the others return false.
 */
package ti84.menu.builder;

import android.view.View;

import ti84.config.defaults.DefaultTemplates;
import ti84.d.a.math.MathFunctions;
import ti84.menu.group.MenuGroup;

import casio.calculator.context.CalculatorContext;
import casio.view.keyboard.KeyboardListener;
import casio.engine.command.handler.CommandHandler;
import casio.calc.tokens.function.FunctionFactory;
import casio.calc.tokens.key.KeyId;
import casio.editor.tokens.keys.KeyTokens;
import casio.text.HtmlTextUtils;

import java.util.ArrayList;

public class NumberMathMenu extends AbstractMenuBuilder {

    public NumberMathMenu(CalculatorContext context) {
        super(context);
    }

    @Override
    public ArrayList<MenuGroup> build() {
        ArrayList<MenuGroup> groups = new ArrayList<>();
        
        addMathSection(groups);
        addNumberSection(groups);
        addComplexSection(groups);
        addProbabilitySection(groups);
        
        return groups;
    }

    /**
     * MATH order: to-fraction, to-decimal, cube, cube root, then the base-class entries for nth
     * root, numerical derivative, integral, summation and log base.
     */
    private void addMathSection(ArrayList<MenuGroup> result) {
        MenuGroup group = new MenuGroup("MATH");
        
        // The label is read from the same KeyTokens.toFraction() key that the handler inserts, so
        // the menu text always matches the inserted key; the decimal item below follows the same
        // pattern.
        addItemWithImage(group,
                KeyTokens.toFraction().getLabel(), "Displays the answer as a fraction", "help_images/frac_dec.jpg", new CommandHandler() {

                    public Boolean handle(KeyboardListener kl, View v) {
                        // Wraps the single key in a one-element array for insertKeys and passes
                        // its Boolean result straight back.
                        return kl.insertKeys(new KeyId[]{KeyTokens.toFraction()});
                    }

                    @Override
                    public Object handle(Object o, View view) {
                        // Casts the untyped argument to KeyboardListener and calls the typed
                        // overload; any other argument type raises ClassCastException. Every
                        // handler in this file uses this same bridge.
                        return handle((KeyboardListener) o, view);
                    }
                }); 
        
        addItemWithImage(group, KeyTokens.toDecimal().getLabel(),
                "Displays the answer as a decimal","help_images/frac_dec.jpg", new CommandHandler() {

                    public Boolean handle(KeyboardListener kl, View v) {
                        return kl.insertKeys(new KeyId[]{KeyTokens.toDecimal()});
                    }

                    @Override
                    public Object handle(Object o, View view) {
                        return handle((KeyboardListener) o, view);
                    }
                });
          
        // The cube label is a CharSequence produced from HTML markup, a small superscript 3,
        // rather than plain text; the cube and cube-root items share the same two help images.
        addItemWithImages(group, HtmlTextUtils.fromHtml("<sup><small>3</small></sup>"),
                "Calculates the cube.", new String[] {"help_images/cube_and_cube_root_1.jpg","help_images/cube_and_cube_root_2.jpg"}, new CommandHandler() {
                    
                    public Boolean handle(KeyboardListener kl, View v) {
                        kl.insertCube();
                        return false;
                    }

                    @Override
                    public Object handle(Object o, View view) {
                        return handle((KeyboardListener) o, view);
                    }
                });

        addItemWithImages(group, HtmlTextUtils.fromHtml("<sup><small>3<small></sup>√("),
                "Calculates the cube root.",new String[] {"help_images/cube_and_cube_root_1.jpg","help_images/cube_and_cube_root_2.jpg"}, new CommandHandler() {

                    public Boolean handle(KeyboardListener kl, View v) {
                        kl.insertCubeRoot();
                        return false;
                    }

                    @Override
                    public Object handle(Object o, View view) {
                        return handle((KeyboardListener) o, view);
                    }
                });

        // These base-class helpers add their items to this group in call order, after the cube
        // root entry.
        super.addNthRoot(group);
        super.addNumericalDerivative(group);
        super.addIntegral(group);
        super.addSummation(group);
        super.addLogBase(group);
        
        result.add(group);
    }

    /**
     * NUMBER order: absolute value from the base class, iPart(, fPart(, int(, min(, max(, lcm(,
     * gcd(, remainder(, then the base-class mixed-fraction and fraction entries last.
     */
    private void addNumberSection(ArrayList<MenuGroup> result) {
        MenuGroup group = new MenuGroup("NUMBER");
        super.addAbsoluteValue(group);

        addItemWithImage(group, "iPart(", "Integer part","help_images/ipart_fpart.jpg",
                    new CommandHandler() {
                        public Boolean handle(KeyboardListener kl, View v) {
                            // iPart( and fPart( insert FunctionFactory tokens named by plain
                            // strings, "IntegerPart" and "FractionalPart", and share one help
                            // image.
                            kl.insert(FunctionFactory
                                    .create("IntegerPart"));
                            return false;
                        }

                        @Override
                        public Object handle(Object o, View view) {
                            return handle((KeyboardListener) o, view);
                        }
                    });
        
        addItemWithImage(group, "fPart(", "Fractional part", "help_images/ipart_fpart.jpg",
                    new CommandHandler() {
                        public Boolean handle(KeyboardListener kl, View v) {
                            kl.insert(FunctionFactory
                                    .create("FractionalPart"));
                            return false;
                        }

                        @Override
                        public Object handle(Object o, View view) {
                            return handle((KeyboardListener) o, view);
                        }
                    });

        addItemWithImages(group, "int(", "Greatest integer", new String[] { "help_images/floor_1.jpg", "help_images/floor_2.jpg" },
                new CommandHandler() {
                    public Boolean handle(KeyboardListener kl, View v) {
                        // int( uses the two-string form, pairing the text "int" with the name
                        // "Floor".
                        kl.insert(FunctionFactory.createLabeledFunction("int",
                                        "Floor"));
                        return false;
                    }

                    @Override
                    public Object handle(Object o, View view) {
                        return handle((KeyboardListener) o, view);
                    }
                });

        addItemWithImage(group,"min(",
                    "Minimum value","help_images/min_max.jpg", new CommandHandler() {
                        // min( and max( insert the same list-named functions as the list menu's
                        // MATH group, but here with their own descriptions and help image.
                        public Boolean handle(KeyboardListener kl, View v) {
                            kl.insert(FunctionFactory
                                    .create(MathFunctions.FunctionNames.minListName));
                            return false;
                        }

                        @Override
                        public Object handle(Object o, View view) {
                            return handle((KeyboardListener) o, view);
                        }
                    });

        addItemWithImage(group,"max(",
                "Maximum value","help_images/min_max.jpg", new CommandHandler() {
                    public Boolean handle(KeyboardListener kl, View v) {
                        kl.insert(FunctionFactory
                                .create(MathFunctions.FunctionNames.maxListName));
                        return false;
                    }

                    @Override
                    public Object handle(Object o, View view) {
                        return handle((KeyboardListener) o, view);
                    }
                });

        addItemWithImages(group,"lcm(", "Least common multiple", new String[] {
                "help_images/lcm_gcd_1.jpg", "help_images/lcm_gcd_1.jpg" },
                new CommandHandler() {
                    public Boolean handle(KeyboardListener kl, View v) {
                        // lcm( and gcd( go through dedicated KeyboardListener methods rather than
                        // a FunctionFactory token.
                        kl.insertLcm();
                        return false;
                    }

                    @Override
                    public Object handle(Object o, View view) {
                        return handle((KeyboardListener) o, view);
                    }
                });

        addItemWithImages(group,"gcd(", "Greatest common divisor", new String[] {
                "help_images/lcm_gcd_1.jpg", "help_images/lcm_gcd_1.jpg" },
                new CommandHandler() {
                    public Boolean handle(KeyboardListener kl, View v) {
                        kl.insertGcd();
                        return false;
                    }

                    @Override
                    public Object handle(Object o, View view) {
                        return handle((KeyboardListener) o, view);
                    }
                });
    
        addItemWithImage(group,"remainder(", "Reports the remainder as a whole number from a division of two whole numbers where the divisor is not zero","help_images/reminder.jpg", new CommandHandler() {
                    
                    public Boolean handle(KeyboardListener kl, View v) {
                        // The function name comes from MathFunctions.FunctionNames.remainderName;
                        // the item's description states its rule of whole-number operands and a
                        // non-zero divisor.
                        kl.insert(FunctionFactory
                                .create(MathFunctions.FunctionNames.remainderName));
                        return false;
                    }

                    @Override
                    public Object handle(Object o, View view) {
                        return handle((KeyboardListener) o, view);
                    }
                });
        super.addMixedFraction(group);
        super.addFraction(group);
        result.add(group);
    }

    /**
     * COMPLEX order: conjugate, real part, imaginary part, angle, magnitude, then the rectangular
     * and polar display conversions.
     */
    private void addComplexSection(ArrayList<MenuGroup> result) {
        MenuGroup group = new MenuGroup("COMPLEX");

        addItemWithImage(group,"conj(", "Returns the complex conjugate", "help_images/conj.jpg",
                new CommandHandler() {
                    public Boolean handle(KeyboardListener kl, View v) {
                        // conj(, real( and imag( each use a dedicated KeyboardListener method
                        // instead of a FunctionFactory token.
                        kl.insertConjugate();
                        return false;
                    }

                    @Override
                    public Object handle(Object o, View view) {
                        return handle((KeyboardListener) o, view);
                    }
                });

        addItemWithImage(group,"real(", "Returns the real part", "help_images/real.jpg",
                new CommandHandler() {
                    public Boolean handle(KeyboardListener kl, View v) {
                        kl.insertRealPart();
                        return false;
                    }

                    @Override
                    public Object handle(Object o, View view) {
                        return handle((KeyboardListener) o, view);
                    }
                });

        addItemWithImage(group,"imag(", "Returns the imaginary part", "help_images/imag.jpg",
                new CommandHandler() {
                    public Boolean handle(KeyboardListener kl, View v) {
                        kl.insertImaginaryPart();
                        return false;
                    }

                    @Override
                    public Object handle(Object o, View view) {
                        return handle((KeyboardListener) o, view);
                    }
                });

        addItemWithImage(group,"angle(", "Returns the polar angle.", "help_images/angle.jpg",
                new CommandHandler() {
                    public Boolean handle(KeyboardListener kl, View v) {
                        // angle( inserts a prebuilt template from DefaultTemplates rather than a
                        // FunctionFactory token or a keyboard method.
                        kl.insert(DefaultTemplates.angleFunction());
                        return false;
                    }

                    @Override
                    public Object handle(Object o, View view) {
                        return handle((KeyboardListener) o, view);
                    }
                });

        addItemWithImages(group,"abs(", "Returns the magnitude (modulus).", new String[] {
                "help_images/complex_abs.jpg", "help_images/complex_abs2.jpg" },
                new CommandHandler() {
                    public Boolean handle(KeyboardListener kl, View v) {
                        // Returns the Boolean from insertAbs directly, so this item reports the
                        // keyboard's result like the fraction and decimal items.
                        return kl.insertAbs();
                    }

                    @Override
                    public Object handle(Object o, View view) {
                        return handle((KeyboardListener) o, view);
                    }
                });

        addItemWithImage(group,"\u25baRect", "Displays the result in rectangular form.", "help_images/to_rect.jpg", new CommandHandler(){
            public Boolean handle(KeyboardListener kl, View v) {
                kl.insert(KeyTokens.rectConversion("\u25baRect"));
                return false;
            }

            @Override
            public Object handle(Object o, View view) {
                return handle((KeyboardListener) o, view);
            }
        });

        addItemWithImage(group,"\u25baPolar", "Displays the result in polar form.", "help_images/to_polar.jpg", new CommandHandler(){
            public Boolean handle(KeyboardListener kl, View v) {
                kl.insert(KeyTokens.polarConversion("\u25baPolar"));
                return false;
            }

            @Override
            public Object handle(Object o, View view) {
                return handle((KeyboardListener) o, view);
            }
        });
        
        result.add(group);
    }

    /**
     * PROBAB order: rand, then the base-class permutation, combination and factorial entries, then
     * randInt( and randIntNoRep(.
     */
    private void addProbabilitySection(ArrayList<MenuGroup> result) {
        MenuGroup group = new MenuGroup("PROBAB");

        addItemWithImage(group,"rand", "Random-number generator", "help_images/rand.jpg", new CommandHandler(){
            public Boolean handle(KeyboardListener kl, View v) {
                // rand goes through a dedicated keyboard method, and its label has no opening
                // parenthesis, unlike the function items in this group.
                kl.insertRandom();
                return false;
            }

            @Override
            public Object handle(Object o, View view) {
                return handle((KeyboardListener) o, view);
            }
        });
        
        super.addPermutation(group);
        super.addCombination(group);
        super.addFactorial(group);
        addItemWithImage(group, "randInt(", "Random-integer generator", "help_images/rand_int.jpg", new CommandHandler(){
            public Boolean handle(KeyboardListener kl, View v) {
                // randInt( and randIntNoRep( take their function names from
                // MathFunctions.FunctionNames constants rather than string literals.
                kl.insert(FunctionFactory
                        .create(MathFunctions.FunctionNames.randIntName));
                return false;
            }

            @Override
            public Object handle(Object o, View view) {
                return handle((KeyboardListener) o, view);
            }
        });

        addItemWithImage(group, "randIntNoRep(", "Random ordered list of integers in a range","help_images/rand_int_no_rep.jpg", new CommandHandler(){

            public Boolean handle(KeyboardListener kl, View v) {
                kl.insert(FunctionFactory.create(MathFunctions.FunctionNames.randIntNoRepName));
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
