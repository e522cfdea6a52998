/*
 * Runs a three-game memory quiz as a MIDP application. A Home list routes to the games: Magic 1
 * shows the five rows of one of ten fixed puzzles and then reveals the name found in every row;
 * Magic 2 builds five rows of random names from sett and asks how often one name appeared; Magic 3
 * walks through three image forms and checks a typed answer. Every screen, command and image is
 * built lazily by its getter and cached in a field, and commandAction dispatches on the identity
 * of the current form and of the command. Start, pause and exit go through a manager object
 * configured with a Hashtable, and static flags let each of its start and end requests be made
 * only once per class load.
 */
import java.io.IOException;
import java.util.Hashtable;
import java.util.Random;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

/**
 * Acts as both the MIDlet and the one CommandListener for every form, so all game state lives in
 * these instance fields and is changed by commandAction, HomeAction, initialize and
 * constructorMainApp.
 */
public class MemoryTest extends MIDlet implements CommandListener {

    /**
     * Set by pauseMainApp and cleared at the end of startMainApp; when it is true on the next
     * start, startMainApp skips initialize, so the puzzle in progress and the step counters
     * survive the pause.
     */
    private boolean midletPaused = false;
    /**
     * Pool of 33 names that Magic 2 draws from; its length bounds elementIndex and sizes
     * occurrenceCounts, so entries can be added without other edits. "clock" appears twice, and
     * because matching is by string value both of its indices get the same count.
     */
    private String sett[];
    /**
     * The five rows of the current Magic 2 puzzle, each holding five names with a newline after
     * every name; Next shows them in order from r1 to r5.
     */
    private String r1, r2, r3, r4, r5;
    /**
     * Magic 1 puzzle data, chosen by answerIndex: set1qN holds the five rows of puzzle N and set1a
     * holds the answers; all are filled once in constructorMainApp.
     */
    private String set1q1[], set1q2[], set1q3[], set1q4[], set1q5[], set1q6[], set1q7[], set1q8[], set1q9[], set1q0[], set1a[];
    /**
     * set1Step and set2Step count the rows shown so far, from 0 to 5, in Magic 1 and Magic 2;
     * answerIndex picks the Magic 1 puzzle in 0 to 9, and elementIndex picks the name of sett
     * asked about in Magic 2.
     */
    int set1Step, set2Step, setThreeStep, answerIndex, countIndex, elementIndex;
    /**
     * Entry i is how many of the 25 drawn names equal sett[i]; it is rebuilt each time Magic 2 is
     * chosen from Home.
     */
    int occurrenceCounts[];
    /**
     * Created in constructorMainApp; initialize and every random draw depend on it, so
     * constructorMainApp must run before any of them.
     */
    Random random;

    public MemoryTest() {
        // Loads all puzzle data and the Random before the platform can call startApp, because
        // initialize reads both sett and random.
        constructorMainApp();
    }
    
    /**
     * Draws a starting Magic 1 puzzle and Magic 2 name. Math.abs followed by % keeps each index in
     * range: a draw of -27 becomes 27, so answerIndex is 7, which selects set1q7, whose answer is
     * set1a[7], "tree"; with 33 names, elementIndex falls in 0 to 32.
     */
    private void initialize()
    {
        answerIndex=Math.abs(random.nextInt())%10;
        countIndex=Math.abs(random.nextInt())%5;
        elementIndex=Math.abs(random.nextInt())%(sett.length);
    }
    /**
     * Shows the Home list, building it on first use.
     */
    public void startMIDlet() {
        switchDisplayable(null, getHome());
    }

    /**
     * Does nothing, so resuming after a pause relies entirely on the state already held in fields.
     */
    public void resumeMIDlet() {
    }

    /**
     * With an alert, Display.setCurrent(alert, next) shows the alert first and moves to next once
     * it is dismissed; About and Help use this to come back to Home.
     */
    public void switchDisplayable(Alert alert, Displayable nextDisplayable) {
        Display display = getDisplay();
        if (alert == null) {
            display.setCurrent(nextDisplayable);
        } else {
            display.setCurrent(alert, nextDisplayable);
        }
    }
    /**
     * Each form and item field stays null until its getter builds it; commandAction compares the
     * incoming displayable with these fields by reference, so forms must always be obtained
     * through their getters.
     */
    private List Home;                                                       
    private Alert Help;                                                     
    private Alert About;                                                     
    private Form Set1;                                                       
    private StringItem stringItem;                                           
    private Form Set2;                                                       
    private StringItem stringItem1;                                          
    private Form Set31;                                                      
    private ImageItem imageItem;                                          
    private ImageItem imageItem1;                                         
    private ImageItem imageItem2;                                         
    private ImageItem imageItem3;                                         
    private ImageItem imageItem4;                                         
    private Form Set32;                                                      
    private ImageItem imageItem8;                                         
    private ImageItem imageItem9;                                        
    private ImageItem imageItem6;                                        
    private ImageItem imageItem7;                                        
    private ImageItem imageItem5;                                        
    private Form Set34;                                                      
    private ImageItem imageItem15;                                        
    private StringItem stringItem2;                                          
    private Form Set33;                                                      
    private ImageItem imageItem10;                                        
    private ImageItem imageItem11;                                        
    private ImageItem imageItem14;                                        
    private ImageItem imageItem13;                                        
    private ImageItem imageItem12;                                        
    private Form entry;                                                      
    private StringItem stringItem3;                                          
    private TextField textField;                                               
    /**
     * Every form gets its own Exit, Back and Next instances; commandAction matches commands by
     * reference inside the branch of the current form, so a command only works on the form whose
     * branch tests for it.
     */
    private Command exitCommand;                                             
    private Command exitCommand1;                                                 
    private Command backCommand;                                              
    private Command ans;                                              
    private Command next;                                             
    private Command exitCommand3;                                             
    private Command exitCommand2;                                             
    private Command backCommand2;                                              
    private Command backCommand1;                                              
    private Command ans1;                                              
    private Command next1;                                             
    private Command ans2;                                              
    private Command next2;                                             
    private Command exitCommand5;                                             
    private Command backCommand3;                                              
    private Command exitCommand4;                                             
    private Command exitCommand6;                                          
    private Command next3;                                          
    private Command backCommand4;                                             
    private Command backCommand5;                                             
    private Command Ans3;                                             
    private Command next4;                                             
    private Command exitCommand7;                                             
    private Command backCommand6;                                             
    private Command ok;                                             
    /**
     * Each image is loaded from the application's resources on first request and then shared by
     * every item that shows the same picture.
     */
    private Image image4;                                                    
    private Image image3;                                                    
    private Image image5;                                                    
    private Image image2;                                                    
    private Image image1;                                                    
    private Image image6;                                                    
    private Image image12;                                                   
    private Image image11;                                                   
    private Image image10;                                                   
    private Image image9;                                                    
    private Image image8;                                                    
    private Image image7;
    /**
     * Routes every command: the outer test picks the form that fired it and the inner test picks
     * the command. Magic 1 and Magic 2 are step machines driven by set1Step and set2Step, while
     * the Magic 3 forms only move forward to the next form, back to Home, or exit.
     */
    public void commandAction(Command command, Displayable displayable) {
        if (displayable == Home) {
            if (command == List.SELECT_COMMAND) {
                HomeAction();
            } else if (command == exitCommand) {
                exitMIDlet();
            }
        } else if (displayable == Set1) {
            // The answer is revealed only after all five rows were shown; in either case a new
            // puzzle is drawn and the step reset, so pressing Ans early restarts with a different
            // puzzle.
            if (command == ans) {
                
                if(set1Step==5)
                {
                    this.stringItem.setText("Answer is: "+set1a[answerIndex]+"\npress next for next set of elements.");
                }
                else
                    this.stringItem.setText("Complete viewing all the sets\n then press ans\nto continue viewing next\n set press next.");
                // Drawn before the reset, so the next Next starts at row 0 of a fresh puzzle; the
                // same puzzle can come up again because each of the ten is drawn uniformly.
                answerIndex=Math.abs(random.nextInt())%10;
                set1Step=0;
            } else if (command == backCommand) {
                set1Step=0;
                // Back also discards progress, so returning to Magic 1 later starts a new puzzle
                // from its first row.
                answerIndex=Math.abs(random.nextInt())%10;
                this.stringItem.setText("Press Next to Start.");
                switchDisplayable(null, getHome());
            } else if (command == exitCommand1) {
                exitMIDlet();
            } else if (command == next) {
                
                // At step 5 all rows have been shown and Next only prompts for Ans; otherwise it
                // shows row set1Step of puzzle answerIndex and advances. Example: with answerIndex
                // 3 and set1Step 2, the third row of set1q3 is shown and set1Step becomes 3.
                if(set1Step==5)
                {
                    this.stringItem.setText("Press ans to get the answer.");
                }
                else if(answerIndex==0)
                {
                    // Post-increment reads the row at the old step before advancing, so rows 0 to
                    // 4 are shown and the step stops at 5, where the branch above takes over.
                    this.stringItem.setText(set1q0[set1Step++]);
                    
                }
                else if(answerIndex==1)
                {
                    this.stringItem.setText(set1q1[set1Step++]);
                    
                }
                else if(answerIndex==2)
                {
                    this.stringItem.setText(set1q2[set1Step++]);
                }
                else if(answerIndex==3)
                {
                    this.stringItem.setText(set1q3[set1Step++]);
                }
                else if(answerIndex==4)
                {
                    this.stringItem.setText(set1q4[set1Step++]);
                }
                else if(answerIndex==5)
                {
                    this.stringItem.setText(set1q5[set1Step++]);
                }
                else if(answerIndex==6)
                {
                    this.stringItem.setText(set1q6[set1Step++]);
                }
                else if(answerIndex==7)
                {
                    this.stringItem.setText(set1q7[set1Step++]);
                }
                else if(answerIndex==8)
                {
                    this.stringItem.setText(set1q8[set1Step++]);
                }
                else if(answerIndex==9)
                {
                    this.stringItem.setText(set1q9[set1Step++]);
                }

            }


        } else if (displayable == Set2) {
            // The count comes from the rows built when Magic 2 was opened. After Ans the same rows
            // stay in r1 to r5 while a new elementIndex is drawn, so the next round asks about
            // another name in the same rows until Home rebuilds them.
            if (command == ans1) {
                if(set2Step==5)
                    this.stringItem1.setText("Answer: "+occurrenceCounts[elementIndex]+"\n");
                else
                    this.stringItem1.setText("Complete viewing all the \n sets then press ans\n.To resume viewing the \n rest sets press next.");
                set2Step=0;
                countIndex=Math.abs(random.nextInt())%5;
                elementIndex=Math.abs(random.nextInt())%(sett.length);
            } else if (command == backCommand2) {
                // Reset so that the puzzle drawn on the next visit is shown from its first row.
                set2Step=0;
                this.stringItem1.setText("Press Next To Start.");
                switchDisplayable(null, getHome());
            } else if (command == exitCommand2) {
                exitMIDlet();
            } else if (command == next1) {
                // Steps 0 to 4 show r1 to r5 and advance; step 5 asks for the count of
                // sett[elementIndex], upper-cased only for display while the counting used the
                // original spelling.
                if(set2Step==5)
                {   
                    this.stringItem1.setText("How many times did the element \""+sett[elementIndex].toUpperCase()+"\" occurred. \nPress Ans to reveal the result");
                }
                else if(set2Step==0)
                {
                    this.stringItem1.setText(r1);
                    set2Step++;
                }
                else if(set2Step==1)
                {
                    this.stringItem1.setText(r2);
                    set2Step++;
                }
                else if(set2Step==2)
                {
                    this.stringItem1.setText(r3);
                    set2Step++;
                }
                else if(set2Step==3)
                {
                    this.stringItem1.setText(r4);
                    set2Step++;
                }
                else if(set2Step==4)
                {
                    this.stringItem1.setText(r5);
                    set2Step++;
                }
            }
        } else if (displayable == Set31) {
            // Set31, Set32 and Set33 chain through their Next commands to the answer entry form;
            // Back from any of them returns to Home without clearing anything.
            if (command == backCommand1) {
                switchDisplayable(null, getHome());
            } else if (command == exitCommand3) {
                exitMIDlet();
            } else if (command == next2) {
                switchDisplayable(null, getSet32());
            }
        } else if (displayable == Set32) {
            if (command == backCommand3) {
                switchDisplayable(null, getHome());
            } else if (command == exitCommand4) {
                exitMIDlet();
            } else if (command == next3) {
                switchDisplayable(null, getSet33());
            }
        } else if (displayable == Set33) {
            if (command == next4) {
                switchDisplayable(null, getEntry());
            } else if (command == backCommand4) {
                switchDisplayable(null, getHome());
            } else if (command == exitCommand5) {
                exitMIDlet();
            }
        } else if (displayable == Set34) {
            if (command == backCommand5) {
                switchDisplayable(null, getHome());
            } else if (command == exitCommand6) {
                exitMIDlet();
            }
        } else if (displayable == entry) {
            if (command == backCommand6) {
                switchDisplayable(null, getHome());
            } else if (command == exitCommand7) {
                exitMIDlet();
            } else if (command == ok) {
                    // Compares the typed text with "Imaginary Ball" ignoring case, so "imaginary
                    // ball" passes; the getImage4 picture appears in all three collection forms.
                    // Any other text, including extra spaces, keeps the user on this form with a
                    // retry message.
                    if(textField.getString().equalsIgnoreCase("Imaginary Ball"))
                    {
                        switchDisplayable(null, getSet34());
                    }
                    else
                        this.stringItem3.setText("Wrong Answer :(\n Try Again.");
            }
        }

    }

    /**
     * Built once; HomeAction dispatches on these exact label strings, so renaming an entry needs
     * the matching change there.
     */
    public List getHome() {
        if (Home == null){
            {
                Home = new List("Home",List.IMPLICIT);
                Home.append("Magic 1", null);
                Home.append("Magic 2", null);
                Home.append("Magic 3", null);
                Home.append("About", null);
                Home.append("Help", null);
                Home.addCommand(getExitCommand());
                Home.setCommandListener(this);
                Home.setSelectedFlags(new boolean[]{false,false,false,false,false});
            }
        }
        return Home;
    }

    /**
     * Reads the label of the selected entry and opens that game; About and Help appear as alerts
     * over Home.
     */
    public void HomeAction() {
        String __selectedString = getHome().getString(getHome().getSelectedIndex());
        if (__selectedString != null) {
            if (__selectedString.equals("Magic 1")) {
                    switchDisplayable(null, getSet1());
            } else if (__selectedString.equals("Magic 2")) {
                // Opening Magic 2 always builds a fresh puzzle: the rows and counts are cleared
                // and drawn again here, while set2Step and elementIndex keep their current values.
                switchDisplayable(null, getSet2());
                    r1 = "";
                    r2 = "";
                    r3 = "";
                    r4 = "";
                    r5 = "";   
                    occurrenceCounts = new int[sett.length];
                    // Draws 25 names with replacement, five per row, so a name may repeat within a
                    // row or across rows, or not appear at all; a count can therefore range from 0
                    // to 25.
                    String q1[]={sett[Math.abs(random.nextInt())%sett.length],sett[Math.abs(random.nextInt())%sett.length],sett[Math.abs(random.nextInt())%sett.length],sett[Math.abs(random.nextInt())%sett.length],sett[Math.abs(random.nextInt())%sett.length]},
                                 q2[]={sett[Math.abs(random.nextInt())%sett.length],sett[Math.abs(random.nextInt())%sett.length],sett[Math.abs(random.nextInt())%sett.length],sett[Math.abs(random.nextInt())%sett.length],sett[Math.abs(random.nextInt())%sett.length]},
                                 q3[]={sett[Math.abs(random.nextInt())%sett.length],sett[Math.abs(random.nextInt())%sett.length],sett[Math.abs(random.nextInt())%sett.length],sett[Math.abs(random.nextInt())%sett.length],sett[Math.abs(random.nextInt())%sett.length]},
                                 q4[]={sett[Math.abs(random.nextInt())%sett.length],sett[Math.abs(random.nextInt())%sett.length],sett[Math.abs(random.nextInt())%sett.length],sett[Math.abs(random.nextInt())%sett.length],sett[Math.abs(random.nextInt())%sett.length]},
                                 q5[]={sett[Math.abs(random.nextInt())%sett.length],sett[Math.abs(random.nextInt())%sett.length],sett[Math.abs(random.nextInt())%sett.length],sett[Math.abs(random.nextInt())%sett.length],sett[Math.abs(random.nextInt())%sett.length]};
                    // count how often each element appears across the five rows
                    for(int i=0;i<sett.length;i++)
                    {
                        // For each name of sett this checks position j of all five rows, 33 × 5 ×
                        // 5 = 825 comparisons in all. Example: if "apple", index 1, is q1[2] and
                        // q4[0] and nowhere else, occurrenceCounts[1] ends at 2.
                        for(int j=0;j<5;j++)
                        {
                            if(q1[j].equals(sett[i]))
                                occurrenceCounts[i]++;
                            if(q2[j].equals(sett[i]))
                                occurrenceCounts[i]++;
                            if(q3[j].equals(sett[i]))
                                occurrenceCounts[i]++;
                            if(q4[j].equals(sett[i]))
                                occurrenceCounts[i]++;
                            if(q5[j].equals(sett[i]))
                                occurrenceCounts[i]++;
                        }
                    }
                    // Joins each row into one display string with a newline after every name, so a
                    // row starting with apple and dog gives text that starts with "apple", a
                    // newline, "dog" and a newline.
                    for(int j=0;j<5;j++)
                     {
                                r1+=q1[j]+"\n";
                                r2+=q2[j]+"\n";
                                r3+=q3[j]+"\n";
                                r4+=q4[j]+"\n";
                                r5+=q5[j]+"\n";
                    }
                    
                    
            } else if (__selectedString.equals("Magic 3")) {
                switchDisplayable(null, getSet31());
            } else if (__selectedString.equals("About")) {
                // Passing Home as the next displayable returns there once the alert, which never
                // times out, is dismissed.
                switchDisplayable(getAbout(), getHome());
            } else if (__selectedString.equals("Help")) {
                switchDisplayable(getHelp(), getHome());
            }
        }

    }

    /**
     * Built once with a FOREVER timeout, so it stays on screen until the user dismisses it.
     */
    public Alert getAbout() {
        if (About == null) {
            About = new Alert("About", "App Name: Magic Brain\nDeveloper:Sample Dev\nVersion: 1.0\nemail: dev@mail.example", null, AlertType.INFO);
            About.setTimeout(Alert.FOREVER);
        }
        return About;
    }

    public Alert getHelp() {
        if (Help == null) {
            Help = new Alert("Help", "Magic Brain application will twist your brain. It has three sets with different sets of twister for barin. Try and check your memory power.", null, AlertType.INFO);
            Help.setTimeout(Alert.FOREVER);
        }
        return Help;
    }

    /**
     * Adds Exit, Back, Next and Ans and registers this MIDlet as listener; the Set1 branch of
     * commandAction handles exactly these four.
     */
    public Form getSet1() {
        if (Set1 == null) {
            Set1 = new Form("Set 1", new Item[]{getStringItem()});
            Set1.addCommand(getExitCommand1());
            Set1.addCommand(getBackCommand());
            Set1.addCommand(getNext());
            Set1.addCommand(getAns());
            Set1.setCommandListener(this);
            
        }
        return Set1;
    }

    /**
     * Same four kinds of command as Set1 but as separate instances, matched in the Set2 branch of
     * commandAction.
     */
    public Form getSet2() {
        if (Set2 == null) {
            Set2 = new Form("Set 2", new Item[]{getStringItem1()});
            Set2.addCommand(getExitCommand2());
            Set2.addCommand(getBackCommand2());
            Set2.addCommand(getNext1());
            Set2.addCommand(getAns1());
            Set2.setCommandListener(this);
        }
        return Set2;
    }

    /**
     * Five captioned images; the fourth uses getImage4, the picture that recurs in Set31, Set32
     * and Set33 and whose caption the entry form expects.
     */
    public Form getSet31() {
        if (Set31 == null) {
            Set31 = new Form("Collectons-1", new Item[]{getImageItem(), getImageItem1(), getImageItem2(), getImageItem3(), getImageItem4()});
            Set31.addCommand(getExitCommand3());
            Set31.addCommand(getBackCommand1());
            Set31.addCommand(getNext2());
            Set31.setCommandListener(this);
        }
        return Set31;
    }

    /**
     * Exit, Back, Next and Ans share labels across forms but are separate lazily created
     * instances; all use priority 0, so the device decides their order.
     */
    public Command getExitCommand() {
        if (exitCommand == null) {
            exitCommand = new Command("Exit", "Exit", Command.EXIT, 0);
        }
        return exitCommand;
    }

    public Command getExitCommand1() {
        if (exitCommand1 == null) {
            exitCommand1 = new Command("Exit", "Exit", Command.EXIT, 0);
        }
        return exitCommand1;
    }

    public Command getBackCommand() {
        if (backCommand == null) {
            backCommand = new Command("Back", "Back", Command.BACK, 0);
        }
        return backCommand;
    }

    public Command getNext() {
        if (next == null) {
            next = new Command("Next", "Next", Command.ITEM, 0);
        }
        return next;
    }

    public Command getAns() {
        if (ans == null) {
            ans = new Command("Ans", "Ans", Command.ITEM, 0);
        }
        return ans;
    }

    public Command getExitCommand2() {
        if (exitCommand2 == null) {
            exitCommand2 = new Command("Exit", "Exit", Command.EXIT, 0);
        }
        return exitCommand2;
    }

    public Command getExitCommand3() {
        if (exitCommand3 == null) {
            exitCommand3 = new Command("Exit", "Exit", Command.EXIT, 0);
        }
        return exitCommand3;
    }

    public Command getBackCommand1() {
        if (backCommand1 == null) {
            backCommand1 = new Command("Back", "Back", Command.BACK, 0);
        }
        return backCommand1;
    }

    public Command getBackCommand2() {
        if (backCommand2 == null) {
            backCommand2 = new Command("Back", "Back", Command.BACK, 0);
        }
        return backCommand2;
    }

    public Command getNext1() {
        if (next1 == null) {
            next1 = new Command("Next", "Next", Command.ITEM, 0);
        }
        return next1;
    }

    public Command getAns1() {
        if (ans1 == null) {
            ans1 = new Command("Ans", "Ans", Command.ITEM, 0);
        }
        return ans1;
    }

    /**
     * The Magic 3 Next commands use type OK instead of ITEM as in Magic 1 and 2, which can change
     * where the device places them.
     */
    public Command getNext2() {
        if (next2 == null) {
            next2 = new Command("Next", " Next", Command.OK, 0);
        }
        return next2;
    }

    public Command getAns2() {
        if (ans2 == null) {
            ans2 = new Command("Ans", "Ans", Command.ITEM, 0);
        }
        return ans2;
    }

    /**
     * Its label stays fixed while commandAction rewrites its text at every Magic 1 step.
     */
    public StringItem getStringItem() {
        if (stringItem == null) {
            stringItem = new StringItem("Find common Elements:", "Press Next.");
        }
        return stringItem;
    }

    /**
     * Its text is rewritten at every Magic 2 step: rows, the count prompt and the answer.
     */
    public StringItem getStringItem1() {
        if (stringItem1 == null) {
            stringItem1 = new StringItem("Find the elements count :", "Press Next to start.");
        }
        return stringItem1;
    }

    public ImageItem getImageItem() {
        if (imageItem == null) {
            // If the image failed to load, it is null and the item may show its alt text instead.
            imageItem = new ImageItem("Notes", getImage1(), ImageItem.LAYOUT_DEFAULT, "<Missing Image>");
        }
        return imageItem;
    }

    public ImageItem getImageItem1() {
        if (imageItem1 == null) {
            imageItem1 = new ImageItem("Twisted fibe", getImage2(), ImageItem.LAYOUT_DEFAULT, "<Missing Image>");
        }
        return imageItem1;
    }

    public ImageItem getImageItem2() {
        if (imageItem2 == null) {
            imageItem2 = new ImageItem("IceCream", getImage3(), ImageItem.LAYOUT_DEFAULT, "<Missing Image>");
        }
        return imageItem2;
    }

    public ImageItem getImageItem3() {
        if (imageItem3 == null) {
            imageItem3 = new ImageItem("Imaginary Ball", getImage4(), ImageItem.LAYOUT_DEFAULT, "<Missing Image>");
        }
        return imageItem3;
    }

    public ImageItem getImageItem4() {
        if (imageItem4 == null) {
            imageItem4 = new ImageItem("Rock", getImage5(), ImageItem.LAYOUT_DEFAULT, "<Missing Image>");
        }
        return imageItem4;
    }

    /**
     * On IOException the stack trace is printed and the field stays null, so null is returned and
     * the load is tried again on the next call; the other resource getters follow the same
     * pattern.
     */
    public Image getImage2() {
        if (image2 == null) {
            try {
                image2 = Image.createImage("/12.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return image2;
    }

    public Image getImage1() {
        if (image1 == null) {
            try {
                image1 = Image.createImage("/6.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return image1;
    }

    public Image getImage4() {
        if (image4 == null) {
            try {
                image4 = Image.createImage("/5.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return image4;
    }

    public Image getImage3() {
        if (image3 == null) {
            try {
                image3 = Image.createImage("/18.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return image3;
    }

    public Image getImage5() {
        if (image5 == null) {
            try {
                image5 = Image.createImage("/10.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return image5;
    }

    public Form getSet32() {
        if (Set32 == null) {
            // Items are placed in the order 5, 6, 8, 7, 9, so the second one on screen is the
            // recurring getImage4 picture.
            Set32 = new Form("Collections-2", new Item[]{getImageItem5(), getImageItem6(), getImageItem8(), getImageItem7(), getImageItem9()});
            Set32.addCommand(getExitCommand4());
            Set32.addCommand(getBackCommand3());
            Set32.addCommand(getNext3());
            Set32.setCommandListener(this);
        }
        return Set32;
    }

    public ImageItem getImageItem5() {
        if (imageItem5 == null) {
            imageItem5 = new ImageItem("Rock", getImage5(), ImageItem.LAYOUT_DEFAULT, "<Missing Image>");
        }
        return imageItem5;
    }

    public ImageItem getImageItem6() {
        if (imageItem6 == null) {
            imageItem6 = new ImageItem("Imaginay Ball", getImage4(), ImageItem.LAYOUT_DEFAULT, "<Missing Image>");
        }
        return imageItem6;
    }

    public ImageItem getImageItem7() {
        if (imageItem7 == null) {
            imageItem7 = new ImageItem("Bird", getImage7(), ImageItem.LAYOUT_DEFAULT, "<Missing Image>");
        }
        return imageItem7;
    }

    public ImageItem getImageItem8() {
        if (imageItem8 == null) {
            imageItem8 = new ImageItem("ChocoCream", getImage8(), ImageItem.LAYOUT_DEFAULT, "<Missing Image>");
        }
        return imageItem8;
    }

    public ImageItem getImageItem9() {
        if (imageItem9 == null) {
            imageItem9 = new ImageItem("Twisted fibre", getImage2(), ImageItem.LAYOUT_DEFAULT, "<Missing Image>");
        }
        return imageItem9;
    }

    public Form getSet33() {
        if (Set33 == null) {
            // The fourth item, from getImageItem13, repeats the getImage4 picture once more.
            Set33 = new Form("Collections-3", new Item[]{getImageItem10(), getImageItem11(), getImageItem12(), getImageItem13(), getImageItem14()});
            Set33.addCommand(getExitCommand5());
            Set33.addCommand(getBackCommand4());
            Set33.addCommand(getNext4());
            Set33.setCommandListener(this);
        }
        return Set33;
    }

    public ImageItem getImageItem10() {
        if (imageItem10 == null) {
            imageItem10 = new ImageItem("White Bird", getImage10(), ImageItem.LAYOUT_DEFAULT, "<Missing Image>");
        }
        return imageItem10;
    }

    public ImageItem getImageItem11() {
        if (imageItem11 == null) {
            imageItem11 = new ImageItem("Feathery Ball", getImage11(), ImageItem.LAYOUT_DEFAULT, "<Missing Image>");
        }
        return imageItem11;
    }

    public ImageItem getImageItem12() {
        if (imageItem12 == null) {
            // Reuses the getImage7 picture already shown in Set32, under a different caption.
            imageItem12 = new ImageItem("white bird singing", getImage7(), ImageItem.LAYOUT_DEFAULT, "<Missing Image>");
        }
        return imageItem12;
    }

    public ImageItem getImageItem13() {
        if (imageItem13 == null) {
            imageItem13 = new ImageItem("Imaginary Ball", getImage4(), ImageItem.LAYOUT_DEFAULT, "<Missing Image>");
        }
        return imageItem13;
    }

    public ImageItem getImageItem14() {
        if (imageItem14 == null) {
            imageItem14 = new ImageItem("Logo", getImage12(), ImageItem.LAYOUT_DEFAULT, "<Missing Image>");
        }
        return imageItem14;
    }

    /**
     * Reached only after a correct entry; it repeats the getImage4 picture with a fixed message
     * and offers only Back and Exit.
     */
    public Form getSet34() {
        if (Set34 == null) {
            Set34 = new Form("Result", new Item[]{getImageItem15(), getStringItem2()});
            Set34.addCommand(getBackCommand5());
            Set34.addCommand(getExitCommand6());
            Set34.setCommandListener(this);
            
        }
        return Set34;
    }

    public ImageItem getImageItem15() {
        if (imageItem15 == null) {
            imageItem15 = new ImageItem("Imaginary Ball", getImage4(), ImageItem.LAYOUT_DEFAULT, "<Missing Image>");
        }
        return imageItem15;
    }

    public Command getExitCommand4() {
        if (exitCommand4 == null) {
            exitCommand4 = new Command("Exit", "Exit", Command.EXIT, 0);
        }
        return exitCommand4;
    }

    public Command getExitCommand5() {
        if (exitCommand5 == null) {
            exitCommand5 = new Command("Exit", "Exit", Command.EXIT, 0);
        }
        return exitCommand5;
    }

    public Command getBackCommand3() {
        if (backCommand3 == null) {
            backCommand3 = new Command("Back", "Back", Command.BACK, 0);
        }
        return backCommand3;
    }

    public Command getBackCommand4() {
        if (backCommand4 == null) {
            backCommand4 = new Command("Back", "Back", Command.BACK, 0);
        }
        return backCommand4;
    }

    public Command getBackCommand5() {
        if (backCommand5 == null) {
            backCommand5 = new Command("Back", "Back", Command.BACK, 0);
        }
        return backCommand5;
    }

    public Command getExitCommand6() {
        if (exitCommand6 == null) {
            exitCommand6 = new Command("Exit", "Exit", Command.EXIT, 0);
        }
        return exitCommand6;
    }

    public Command getNext3() {
        if (next3 == null) {
            next3 = new Command("Next", "Next", Command.OK, 0);
        }
        return next3;
    }

    public Command getNext4() {
        if (next4 == null) {
            next4 = new Command("Next", "Next", Command.OK, 0);
        }
        return next4;
    }

    public Command getAns3() {
        if (Ans3 == null) {
            Ans3 = new Command("Ans", "Ans", Command.OK, 0);
        }
        return Ans3;
    }

    public Image getImage6() {
        if (image6 == null) {
            try {
                image6 = Image.createImage("/15.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return image6;
    }

    public Image getImage7() {
        if (image7 == null) {
            try {
                image7 = Image.createImage("/20.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return image7;
    }

    public Image getImage8() {
        if (image8 == null) {
            try {
                image8 = Image.createImage("/4.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return image8;
    }

    /**
     * Creates a blank 1 by 1 mutable image instead of loading a resource, so it cannot fail with
     * IOException.
     */
    public Image getImage9() {
        if (image9 == null) {
            image9 = Image.createImage(1, 1);
        }
        return image9;
    }

    public Image getImage10() {
        if (image10 == null) {
            try {
                image10 = Image.createImage("/8.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return image10;
    }

    public Image getImage11() {
        if (image11 == null) {
            try {
                image11 = Image.createImage("/16.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return image11;
    }

    public Image getImage12() {
        if (image12 == null) {
            try {
                image12 = Image.createImage("/1.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return image12;
    }

    public StringItem getStringItem2() {
        if (stringItem2 == null) {
            stringItem2 = new StringItem("", "Well Done!!!!!");
        }
        return stringItem2;
    }

    /**
     * The form is cached, so the text field keeps what the user typed when they come back, and the
     * message item keeps its last text too.
     */
    public Form getEntry() {
        if (entry == null) {
            entry = new Form("User's Answer", new Item[]{getTextField(), getStringItem3()});
            entry.addCommand(getExitCommand7());
            entry.addCommand(getBackCommand6());
            entry.addCommand(getOk());
            entry.setCommandListener(this);
        }
        return entry;
    }

    public TextField getTextField() {
        if (textField == null) {
            // Accepts up to 32 characters of any kind; the expected answer "Imaginary Ball" is 14
            // characters long.
            textField = new TextField("Enter The Common Image Name Found in all the Three Sets", "", 32, TextField.ANY);
        }
        return textField;
    }

    public Command getExitCommand7() {
        if (exitCommand7 == null) {
            exitCommand7 = new Command("Exit", "Exit", Command.EXIT, 0);
        }
        return exitCommand7;
    }

    public Command getBackCommand6() {
        if (backCommand6 == null) {
            backCommand6 = new Command("Back", "Back", Command.BACK, 0);
        }
        return backCommand6;
    }

    public Command getOk() {
        if (ok == null) {
            ok = new Command("Ok", "OK", Command.OK, 0);
        }
        return ok;
    }

    public StringItem getStringItem3() {
        if (stringItem3 == null) {
            stringItem3 = new StringItem("", "");
        }
        return stringItem3;
    }

    /**
     * Returns a display instance.
     * @return the display instance.
     */
    public Display getDisplay() {
        return Display.getDisplay(this);
    }

    /**
     * Exits MIDlet.
     */
    public void exitMIDlet() {
        // Clears the screen and runs the empty destroyApp before asking the manager for its end
        // screen.
        switchDisplayable(null, null);
        destroyApp(true);
        vservMidlet = this;
        // The static guard lets only the first Exit build a manager; any later Exit returns right
        // after clearing the screen.
        if (isEndInstanceRunning) {
            return;
        }
        isEndInstanceRunning = true;
        // Replaces the shared static table with the same eight entries that startApp puts;
        // Hashtable ignores the different insertion order.
        configHashTable = new Hashtable();
        configHashTable.put("cache", "4142");
        configHashTable.put("staticAdOnlyOnFailure", "false");
        configHashTable.put("zoneId", "4142");
        configHashTable.put("viewMandatory", "false");
        configHashTable.put("showAt", "both");
        configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
        configHashTable.put("staticAdPosition", "0");
        configHashTable.put("showAds", "true");
        // showAtEnd is the exit-time counterpart of the showAtStart call in startApp.
        new VservManager(vservMidlet, configHashTable).showAtEnd();
    }

    /**
     * Builds rows and counts the same way as the Magic 2 branch of HomeAction, but it appends to
     * r1 to r5 without clearing them, so callers must empty them first to get exactly five names
     * per row.
     */
    public void getset2data() {
        occurrenceCounts = new int[sett.length];
        String 
               q1[] ={sett[Math.abs(random.nextInt())%sett.length],sett[Math.abs(random.nextInt())%sett.length],sett[Math.abs(random.nextInt())%sett.length],sett[Math.abs(random.nextInt())%sett.length],sett[Math.abs(random.nextInt())%sett.length]},
        q2[] ={sett[Math.abs(random.nextInt())%sett.length],sett[Math.abs(random.nextInt())%sett.length],sett[Math.abs(random.nextInt())%sett.length],sett[Math.abs(random.nextInt())%sett.length],sett[Math.abs(random.nextInt())%sett.length]},
        q3[] ={sett[Math.abs(random.nextInt())%sett.length],sett[Math.abs(random.nextInt())%sett.length],sett[Math.abs(random.nextInt())%sett.length],sett[Math.abs(random.nextInt())%sett.length],sett[Math.abs(random.nextInt())%sett.length]},
        q4[] ={sett[Math.abs(random.nextInt())%sett.length],sett[Math.abs(random.nextInt())%sett.length],sett[Math.abs(random.nextInt())%sett.length],sett[Math.abs(random.nextInt())%sett.length],sett[Math.abs(random.nextInt())%sett.length]},
        q5[] ={sett[Math.abs(random.nextInt())%sett.length],sett[Math.abs(random.nextInt())%sett.length],sett[Math.abs(random.nextInt())%sett.length],sett[Math.abs(random.nextInt())%sett.length],sett[Math.abs(random.nextInt())%sett.length]};
        for(int i=0;i<sett.length;i++)
        {
            for(int j=0;j<5;j++)
            {
                if(q1[j].equals(sett[i]))
                    occurrenceCounts[i]++;
                if(q2[j].equals(sett[i]))
                    occurrenceCounts[i]++;
                if(q3[j].equals(sett[i]))
                    occurrenceCounts[i]++;
                if(q4[j].equals(sett[i]))
                    occurrenceCounts[i]++;
                if(q5[j].equals(sett[i]))
                    occurrenceCounts[i]++;
            }
        }
        for(int j=0;j<5;j++)
        {
                r1 += q1[j] + "\n";
                r2 += q2[j] + "\n";
                r3 += q3[j] + "\n";
                r4 += q4[j] + "\n";
                r5 += q5[j] + "\n";
        }
    }

    /**
     * Runs initialize only on a first start; after a pause it calls the empty resumeMIDlet, so
     * puzzles in progress are kept. midletPaused is cleared last on both paths.
     */
    public void startMainApp() {
        if (midletPaused) {
            resumeMIDlet();
        } else {
            initialize();
            startMIDlet();
        }
        midletPaused = false;
    }

    /**
     * Called when MIDlet is paused.
     * pauseMainApp method does not require any or very little processing code.
     */
    public void pauseMainApp() {
        midletPaused = true;
    }

    /**
     * Called to signal the MIDlet to terminate.
     * @param unconditional if true, then the MIDlet has to be unconditionally
     * terminated and all resources has to be released.
     */
    public void destroyApp(boolean unconditional) {
    }

    /**
     * Called when MIDlet is paused.
     */
    public void pauseApp() {
        // Pauses only once the manager's static startMainApp flag is set, matching startApp, which
        // enters the games only under that flag; before that, midletPaused stays false.
        if (!VservManager.startMainApp) {
            return;
        }
        pauseMainApp();
    }

    /**
     * Fills all fixed data and resets every counter; it runs from the constructor, so it always
     * comes before startApp and initialize.
     */
    public void constructorMainApp() 
    {
        midletPaused = false;
        sett = new String[]{"Sachin", "apple", "dhoni", "mango","clock","disk","laptop","water","guava","pines","mustard","cake","pepsi","gate","india","book","horror","cricket","fuel","router","clock","phone","ethernet","music","mouse","tiger","tree","jeans","shampoo","crocodile","lion","pig","dog"};
        // Each set1q array holds five rows of five names joined by "\n". set1a[N] is the answer
        // revealed for set1qN, the name found in all five of its rows, so both must keep the
        // same order and length of ten.
        set1q1 = new String[]{"Sachin\ndhoni\napple\ndisk\ncake", "mango\nclock\ndhoni\nmustard\nwater", "pines\npepsi\nguava\ndhoni\nlaptop","dhoni\nSachin\napple\nwater\nlaptop","dhoni\nmustad\nlaptop\nSachin\napple"};
        set1q2 = new String[]{"cake\nmustard\nSachin\ndhoni\nwater","cricket\nSachin\ncake\nhorror\nwater","book\ncake\ngate\nSachin\nclock","sachin\npines\ncake\ndog\nlion","water\nindia\nphone\ncake\nclock"};
        set1q3 = new String[]{"apple\npines\nguava\nclock\ngate", "india\ngate\nmustard\napple\ncake", "book\napple\npines\ncake\ngate", "jeans\ntiger\napple\ngate\npines","pines\napple\ncricket\njeans\nclock"};
        set1q4 = new String[]{"mango\ndisk\nhorror\nwater\npepsi", "disk\nclock\nwater\npepsi\nhorror", "water\npepsi\ndisk\npines\nbook","book\nwater\npepsi\ndisk\nclock","mango\nclock\nbook\nhorror\ndisk"};
        set1q5 = new String[]{"mango\nlion\npea\nwater\napple", "cricket\ngate\napple\npea\nlion", "water\nSachin\nmango\npea\nlion","fish\nmango\npea\nlion\napple","lion\napple\ncricket\nSachin\nwater"};
        set1q6 = new String[]{"apple\npepsi\niron\nSachin\nindia", "iron\nSachin\napple\npepsi\ngoogle", "google\niron\nSachin\npepsi\nbook","apple\npepsi\nmango\ngoogle\niron","Sachin\npepsi\ngoogle\nindia\napple"};
        set1q7 = new String[]{"dhoni\nmango\ntree\napple\npepsi", "gate\napple\ntree\ndhoni\niron", "apple\nmango\ntree\nindia\nsachin","iron\nsachin\ndhoni\npepsi\ntree","apple\nmango\ntree\nlion\ncake"};
        set1q8 = new String[]{"mango\napple\nguava\ngrapes\nbanana", "guava\ngrapes\nmango\npineapple\nbanana", "apple\nguava\ngrapes\norange\ncherry","orange\napple\ngrapes\ncherry\nbanana","grapes\nbanana\ncherry\norange\nmango"};
        set1q9 = new String[]{"sachin\ndravid\nkumble\ndhoni\njadeja", "jadeja\nkumble\ndhoni\ndravid\nshane", "clark\ndhoni\nmichael\nsachin\ndravid","sachin\nzaheer\ndravid\nshane\njadeja","dravid\ndhoni\njadega\nclark\nzaheer"};
        set1q0 = new String[]{"router\ndisk\nkeyboard\nmonitor\nmouse", "mouse\nkeyboad\nethernet\ndisk\nrouter", "monitor\nroute\nkeyboard\nmodem\nmouse","modem\nmonitor\nkeyboard\nmouse\nethernet","disk\nrouter\nethernet\nmodem\nmouse"};
        // Example of the required pairing: entry 7, "tree", is the name found in every row of
        // set1q7.
        set1a = new String[]{"mouse","dhoni","cake","apple","disk","lion","pepsi","tree","grapes","dravid"};
        r1 = "";
        r2 = "";
        r3 = "";
        r4 = "";
        r5 = "";
        set1Step = 0;
        set2Step = 0;
        setThreeStep = 0;
        answerIndex = 0;
        countIndex = 0;
        // Sized to sett so that the Magic 2 counts can be indexed before any puzzle is built.
        occurrenceCounts = new int[sett.length];
        random = new Random();
    }
    protected void startApp() {
        
        // Enters the games only when the manager's static startMainApp flag is true; otherwise the
        // first call builds the configuration and asks the manager for its start screen.
        if (VservManager.startMainApp) {
            startMainApp();
            return;
        }
        // Later startApp calls return here without building another manager, until the flag above
        // lets startMainApp run.
        if (isStartInstanceRunning) {
            return;
        }
        isStartInstanceRunning = true;
        configHashTable = new Hashtable();
        configHashTable.put("cache", "4142");
        configHashTable.put("staticAdOnlyOnFailure", "false");
        configHashTable.put("zoneId", "4142");
        configHashTable.put("viewMandatory", "false");
        configHashTable.put("staticAdPosition", "0");
        configHashTable.put("showAt", "both");
        configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
        configHashTable.put("showAds", "true");
        new VservManager(this, configHashTable).showAtStart();
    }
    /**
     * Static, so the table and both guards are shared by every instance of this class, and the
     * guards are never reset in this code.
     */
    static Hashtable configHashTable;
    static MIDlet vservMidlet;
    static boolean isStartInstanceRunning = false;
    static boolean isEndInstanceRunning = false;

}
