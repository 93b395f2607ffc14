/*
 * A Swing combo box that fills its list from a supplied list or from a method called by
 * reflection, narrows the popup to items whose text starts with what the user typed, and completes
 * that text inline. setRefillData leads to refresh, which calls fetchItems, stores the result in
 * filteredItems and installs a new model built from it. Key releases in the editor go through
 * EditorKeyListener to comboKeyReleased, which calls filterItems; that swaps in the shared
 * filterModel and refills it. The flags updatingSelection, filterEnabled, suppressItemEvents and
 * actionEventsEnabled are raised around each model rebuild or selection change and reset
 * afterwards, so the events these produce do not re-enter the lookup logic. Lookups by id, value,
 * text and prefix return positions in filteredItems, and those positions are used as combo
 * indices.
 */
package com.quaterio.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.lang.reflect.Method;
import java.util.ArrayList;

import javax.accessibility.Accessible;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.MutableComboBoxModel;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.text.JTextComponent;

public class JLookupComboBox extends JComboBox {
    /**
     * Reflective item source used by fetchItems when set. setRefillData clears it, so the plain
     * list takes over.
     */
    private Method refillMethod;
    private Object refillTarget;
    private Object[] refillArgs;
    /**
     * Reflective check set by setTimestampMethod and called only by invokeTimestampMethod.
     */
    private Method timestampMethod;
    private Object timestampTarget;
    private Object[] timestampArgs;
    private boolean useDefaultItem = false;
    /**
     * Id 0 with empty text. refresh puts it first when useDefaultItem is set, and filterItems
     * shows it only while the editor is empty.
     */
    private Object defaultItem = new DefaultListItem(0, "");
    private boolean enforceItemFromCombo = false;
    /**
     * When false, filterItems leaves the model untouched and only restores popup visibility.
     */
    private boolean narrowSelection = true;
    /**
     * Caps the items filterItems adds per keystroke. The default item is not counted.
     */
    private int maxItemsDisplayed = 8;
    private boolean refillPending = false;
    private boolean suppressItemEvents = false;
    private boolean waiting = false;
    private boolean selectionEnabled = true;
    /**
     * The enabled state last requested through setEnabled. The component is really enabled only
     * when this is true and waiting is false.
     */
    private boolean enabledState = isEnabled();
    /**
     * Full item list from the last fetch, including the default item. It stays null until the
     * first refresh.
     */
    private ArrayList filteredItems;
    private String pendingText;
    private boolean unusedFlag = false;
    private JLookupComboBoxModel primaryModel = new JLookupComboBoxModel();
    /**
     * Reused for every filter pass, so the full model built by refresh stays replaced until the
     * next refresh.
     */
    private JLookupComboBoxModel filterModel = new JLookupComboBoxModel();
    private ArrayList dataItems = new ArrayList();
    private BasicComboPopup popup = null;
    private boolean filterEnabled = true;
    /**
     * While true, fireActionEvent returns at once. This stops selection changes made inside it, or
     * during rebuilds, from recursing.
     */
    private boolean updatingSelection = false;
    /**
     * False while setSelectedItem or setSelectedIndex run. fireActionEvent then still notifies
     * listeners but skips committing editor text.
     */
    private boolean actionEventsEnabled = true;

    /**
     * Installs the Manager as key selection manager, routes editor key releases to
     * comboKeyReleased and widens the popup scrolling. The initial model is replaced on the first
     * refresh.
     */
    public JLookupComboBox() {
        super(new JLookupComboBoxModel());
        new Manager(this);
        getEditor().getEditorComponent().addKeyListener(new EditorKeyListener(this));
        configurePopupScroll();
    }

    public JLookupComboBox(ArrayList li) {
        this();
        this.setRefillData(li);
    }

    /**
     * A null list is ignored. Otherwise the list replaces any refill method and the items are
     * reloaded at once.
     */
    public void setRefillData(ArrayList li) {
        if (li != null) {
            dataItems = li;
            refillMethod = null;
            requestImmediateRefill();
        }
    }

    /**
     * Returns the reflective call's result when a refill method is set, otherwise dataItems. After
     * a failed call it returns null, which refresh treats as an empty list.
     */
    private ArrayList fetchItems() {
        ArrayList ret = null;
        try {
            if (refillMethod != null) {
                ret = (ArrayList) refillMethod.invoke(refillTarget, refillArgs);
            } else {
                ret = dataItems;
            }
        } catch (Exception e) {
            System.out.println("Unable to invoke refill method: " +
                               refillMethod.getName());
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Reaches the popup as the UI's accessible child 0 and its scroll pane as the popup's child 0.
     * If the UI does not expose a BasicComboPopup there, nothing changes.
     */
    private void configurePopupScroll() {
        Accessible a = getUI().getAccessibleChild(this, 0);
        if (a != null && a instanceof BasicComboPopup) {
            popup = (BasicComboPopup) a;
            a = popup.getUI().getAccessibleChild(popup, 0);
            if (a != null && a instanceof JScrollPane) {
                ((JScrollPane)a).setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            }
        }
    }

    /**
     * Builds five sample items with ids 1 to 5.
     */
    public ArrayList testList() {
        ArrayList li = new ArrayList();
        li.add(new DefaultListItem(1, "One"));
        li.add(new DefaultListItem(2, "Two"));
        li.add(new DefaultListItem(3, "Three"));
        li.add(new DefaultListItem(4, "Four"));
        li.add(new DefaultListItem(5, "Five"));
        return li;
    }

    public void processKeyEvent(KeyEvent e) {
        // Enter and Tab close the popup without triggering filtering or action events
        if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_TAB) {
            updatingSelection = true;
            filterEnabled = false;
            hidePopup();
            filterEnabled = true;
            updatingSelection = false;
        }
        super.processKeyEvent(e);
    }

    /**
     * Replaces JComboBox's notification so the editor text can be matched to an item before
     * listeners run.
     */
    protected void fireActionEvent() {
        if (updatingSelection)
            return;
        // commitEditorText changes the selection, which may fire another action event. The guard
        // makes that inner call return immediately.
        updatingSelection = true;
        ActionEvent e = null;
        Object listeners[] = listenerList.getListenerList();
        if (actionEventsEnabled) {
            commitEditorText();
        }
        // Listeners are notified from last to first, as JComboBox does. A single event,
        // ACTION_PERFORMED, is created lazily and shared by all of them.
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == ActionListener.class)
            {
                if (e == null) {
                    e = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getActionCommand());
                }
                ((ActionListener) listeners[i + 1]).actionPerformed(e);
            }
        }
        updatingSelection = false;
    }

    /**
     * Takes the first public method whose name matches case-insensitively, so overloads are not
     * told apart by parameters. args are passed on every fetch. Every failure, including a failed
     * lookup, becomes the same IllegalArgumentException. No reload happens until requestRefill is
     * called.
     */
    public void setRefillMethod(Object target, String methodName, Object args[])
            throws IllegalArgumentException {
        try {
            Method methods[] = target.getClass().getMethods();
            boolean found = false;
            for (int i = 0; i < methods.length; i++) {
                if (methods[i].getName().equalsIgnoreCase(methodName)) {
                    refillMethod = methods[i];
                    found = true;
                    break;
                }
            }

            if (!found) {
                throw new IllegalArgumentException(
                        "Could not find refill method.");
            }
            refillTarget = target;
            refillArgs = args;
        } catch (Exception e) {
            throw new IllegalArgumentException("Could not find refill method.");
        }
    }

    /**
     * Returns false when no target is set, and true when the call throws. Otherwise it returns the
     * method's Boolean result.
     */
    private boolean invokeTimestampMethod() {
        boolean result = false;
        if (timestampTarget != null) {
            try {
                result = (Boolean) timestampMethod.invoke(timestampTarget, timestampArgs);
            } catch (Exception e) {
                System.out.println("Unable to invoke timestamp method:");
                e.printStackTrace();
                result = true;
            }
        }
        return result;
    }

    /**
     * Unlike setRefillMethod, the loop does not stop, so the last matching method wins. With no
     * match, the previous method is kept but the target and args are still replaced.
     */
    public void setTimestampMethod(Object target, String methodName, Object args[]) {
        try {
            Method methods[] = target.getClass().getMethods();
            for (int i = 0; i < methods.length; i++)
                if (methods[i].getName().equalsIgnoreCase(methodName)) {
                    timestampMethod = methods[i];
                }

            timestampTarget = target;
            timestampArgs = args;
            return;
        } catch (Exception e) {
            throw new IllegalArgumentException("Could not find timestamp method");
        }
    }

    /**
     * Clears the pending-refill flag, then selects by id as the one-argument form does.
     */
    public void setSelectedID(int id, boolean check_timestamp) {
        refillPending = false;
        setSelectedID(id);
    }

    /**
     * The id is looked up in filteredItems. An unknown id clears both the editor text and the
     * selection.
     */
    public void setSelectedID(int id) {
        int index = indexOfId(id);
        if (index != -1) {
            setSelectedItem(filteredItems.get(index));
        } else {
            setText("");
            super.setSelectedIndex(-1);
        }
    }

    /**
     * Returns the ListItem id when the selection is one. Otherwise it returns the selected
     * position, which is -1 when nothing is selected.
     */
    public int getSelectedID() {
        Object o = getSelectedItem();
        if (o instanceof ListItem)
            return ((ListItem) o).getID();
        else
            return getSelectedIndex();
    }

    public void setSelectedItemByText(String item) {
        int index = indexOfText(item);
        if (index != -1) {
            setSelectedItem(filteredItems.get(index));
        }
    }

    /**
     * Turning action processing off stops the action event from super calling commitEditorText,
     * which would select by text again.
     */
    public void setSelectedItem(Object obj) {
        actionEventsEnabled = false;
        super.setSelectedItem(obj);
        actionEventsEnabled = true;
    }

    public void setSelectedIndex(int i) {
        if (selectionEnabled) {
            actionEventsEnabled = false;
            super.setSelectedIndex(i);
            actionEventsEnabled = true;
        }
    }

    /**
     * An editable combo selects the item itself, so the editor shows its text. A value that is not
     * found falls through to setSelectedIndex(-1), which clears the selection.
     */
    public void setSelectedValue(Object obj) {
        int i = indexOfValue(obj);
        if (i != -1) {
            if (isEditable()) {
                setSelectedItem(filteredItems.get(i));
            } else
                setSelectedIndex(i);
        } else
            setSelectedIndex(i);
    }

    /**
     * Reads the combo's selected position against filteredItems and returns that ListItem's value.
     */
    public Object getSelectedValue() {
        int i = super.getSelectedIndex();
        if (i < 0)
            return null;
        else
            return ((ListItem) filteredItems.get(i)).getValue();
    }

    private int indexOfId(int id) {
        if (filteredItems != null) {
            for (int index = 0; index < filteredItems.size(); index++) {
                Object item = filteredItems.get(index);
                if (item instanceof ListItem
                    && ((ListItem) item).getID() == id)
                    return index;
            }
        }
        return -1;
    }

    /**
     * ListItems match on equals of their value. Any other item matches on case-insensitive text,
     * so "abc" finds "ABC".
     */
    private int indexOfValue(Object value) {
        if (filteredItems != null) {
            for (int index = 0; index < filteredItems.size(); index++) {
                Object item = filteredItems.get(index);
                if (item instanceof ListItem) {

                    if (((ListItem) item).getValue().equals(value))
                        return index;
                } else if (item.toString().toUpperCase().equals(
                        value.toString().toUpperCase()))
                    return index;
            }
        }
        return -1;
    }

    private int indexOfHashCode(int code) {
        for (int index = 0; index < filteredItems.size(); index++) {
            int hash = filteredItems.get(index).hashCode();
            if (hash == code)
                return index;
        }
        return -1;
    }

    private int indexOfText(String text) {
        if (filteredItems != null) {
            for (int index = 0; index < filteredItems.size(); index++) {
                Object item = filteredItems.get(index);
                if (item.toString().toUpperCase().equals(text.toUpperCase()))
                    return index;
            }
        }
        return -1;
    }

    /**
     * Returns the first item whose upper-cased text starts with the upper-cased text. With the
     * testList items, "t" gives 1 ("Two").
     */
    private int indexOfPrefix(String text) {
        for (int index = 0; index < filteredItems.size(); index++)
            if (filteredItems.get(index).toString().toUpperCase().startsWith(
                    text.toUpperCase()))
                return index;
        return -1;
    }

    /**
     * Compares hash codes against the current model's entries, not filteredItems. refresh uses
     * this to find the old selection in the rebuilt model.
     */
    private int indexOfItem(Object obj) {
        int hash = obj.hashCode();
        for (int index = 0; index < getItemCount(); index++) {
            int hcode = getItemAt(index).hashCode();
            if (hcode == hash)
                return index;
        }
        return -1;
    }

    /**
     * The requested state is stored, so setWaiting(false) can restore it. For example,
     * setEnabled(true) while waiting leaves the box disabled until waiting ends.
     */
    public void setEnabled(boolean flag) {
        enabledState = flag;
        super.setEnabled(flag & (!waiting));
    }

    public void setWaiting(boolean flag) {
        waiting = flag;
        super.setEnabled(enabledState & (!waiting));
    }

    public boolean isWaiting() {
        return waiting;
    }

    private void reloadItems() {
        refresh(true, true, true);
    }

    /**
     * When refetchItems is true, items are fetched again. When it is false, the existing
     * filteredItems are reused and only the full, unfiltered model is rebuilt. force is not read.
     */
    private void refresh(boolean refetchItems, boolean force,
                         boolean restoreSelection) {
        // The guards are raised before any model change, so rebuilding fires no filtering, action
        // processing or item events.
        filterEnabled = false;
        boolean wasUpdating = updatingSelection;
        updatingSelection = true;
        suppressItemEvents = true;
        boolean popupVisible = isPopupVisible();
        hidePopup();
        // Editor text and selection are captured first, because removeAllItems clears the editor.
        String editorText = getEditorText();
        Object obj = getSelectedItem();
        if (refetchItems) {
            removeAllItems();
            ArrayList li = fetchItems();
            if (li != null && li.size() > 0) {
                // Rows given as Object[] hold an Integer id and a value
                boolean isArrayData = li.get(0) instanceof Object[];
                if (isArrayData) {
                    filteredItems = new ArrayList(li.size());
                    int i = 0;
                    if (useDefaultItem) {
                        filteredItems.add(defaultItem);
                        addItem(defaultItem);
                    }
                    // Each row's element 0 must be an Integer id and element 1 its value. Row [7,
                    // "Red"] becomes DefaultListItem(7, "Red").
                    for (int j = i; j < li.size(); j++) {
                        Object res[] = (Object[]) li.get(j);
                        int listId = ((Integer) res[0]).intValue();
                        Object listVal = res[1];
                        DefaultListItem dlItem = new DefaultListItem(listId, listVal);
                        filteredItems.add(dlItem);
                    }
                } else if (useDefaultItem) {
                    // The supplied list is copied here so the default item is not inserted into
                    // it. Without a default item, the caller's list itself becomes filteredItems.
                    filteredItems = new ArrayList();
                    filteredItems.add(defaultItem);
                    addItem(defaultItem);
                    filteredItems.addAll(li);
                } else {
                    filteredItems = li;
                }
            } else {
                filteredItems = new ArrayList();
            }
        }
        // The previous selection is carried into the new model built from filteredItems. If
        // nothing was ever fetched, the model is left as it is.
        if (filteredItems != null) {
            JLookupComboBoxModel mcbdm = new JLookupComboBoxModel();
            mcbdm.setData(filteredItems);
            mcbdm.setSelectedItem(getModel().getSelectedItem());
            setModel(mcbdm);
        }
        if (restoreSelection && obj != null) {
            // The old selection is found again by hash code. An unmatched plain item keeps the
            // typed text, and an unmatched ListItem is deselected.
            int index = indexOfItem(obj);
            if (index != -1)
                setSelectedIndex(index);
            else {
                if (!(obj instanceof ListItem))
                    setText(editorText);
                else
                    setSelectedIndex(index);
            }
        } else if (editorText.length() != 0) {
            setSelectedIndex(-1);
            setText(editorText);
        } else if (useDefaultItem && indexOfId(0) != -1) {
            setSelectedID(0);
            getEditor().selectAll();
        } else {
            setSelectedIndex(-1);
            setText(editorText);
        }
        suppressItemEvents = false;
        this.setPopupVisible(popupVisible);
        // Fires after every refresh. Old and new values differ, so listeners always receive it.
        firePropertyChange("filled", false, true);
        // Restored rather than cleared, so a refresh run from fireActionEvent keeps its guard.
        updatingSelection = wasUpdating;
        filterEnabled = true;
    }

    public final void requestImmediateRefill() {
        requestRefill(true);
    }

    /**
     * Only an immediate request reloads. Otherwise the pending flag is cleared and nothing is
     * fetched.
     */
    public void requestRefill(boolean immediate) {
        if (immediate) {
            reloadItems();
        } else {
            refillPending = false;
        }
    }

    // Shows only the items starting with the typed text and completes the editor text
    private void filterItems() {
        filterEnabled = false;
        updatingSelection = true;
        boolean visible = isPopupVisible();
        hidePopup();
        if (narrowSelection && filteredItems != null && isEditable) {
            int displayed = 0;
            String editorvalue = getEditorText();
            String editorvalue_upper = editorvalue.toUpperCase();
            // True when nothing has been typed, not counting the selected completion.
            boolean isneweditorval = editorvalue_upper.equals("");
            filterModel.setSelectedItem(getModel().getSelectedItem());
            setModel(filterModel);
            removeAllItems();
            String next = "";
            // The default item is offered only for empty input. The loop skips it by identity, so
            // it is not added twice.
            if (useDefaultItem && editorvalue.equals("")) {
                addItem(defaultItem);
            }
            // Items are added in filteredItems order until maxItemsDisplayed matches are reached.
            // The completion comes from the first match. With "Apple", "Apricot" and "Banana" and
            // typed "ap", both A items are shown and next is "ple".
            for (int i = 0; i < filteredItems.size()
                            && displayed < maxItemsDisplayed; i++) {
                Object item = filteredItems.get(i);
                boolean add = false;
                if (!isneweditorval) {
                    String item_upper = item.toString().toUpperCase();
                    add = item_upper.startsWith(editorvalue_upper);
                    if (add && next.equals(""))
                        next = item.toString().substring(
                                editorvalue_upper.length());
                }
                // Empty input shows every item, up to the cap.
                add = add || editorvalue.equals("");
                if (add && item != defaultItem) {
                    addItem(item);
                    displayed++;
                }
            }

            // Continuing the example, the editor becomes "apple" with "ple" selected, and the case
            // the user typed is kept.
            if (!editorvalue.equals(""))
                completeText(editorvalue, next);
            else
                setText("");
        }
        this.setPopupVisible(visible);
        updatingSelection = false;
        filterEnabled = true;
    }

    public Object getValueByID(int id) {
        int index = indexOfId(id);
        if (index == -1)
            return null;
        Object item = filteredItems.get(index);
        if (item instanceof ListItem) {
            return ((ListItem) filteredItems.get(index)).getValue();
        } else {
            return item;
        }
    }

    /**
     * Editable boxes return the raw editor text, including any selected completion. Others return
     * the selected item's text, or an empty string.
     */
    public String getText() {
        if (isEditable)
            return ((JTextComponent) getEditor().getEditorComponent()).getText();
        else
            return (getSelectedItem() != null) ? getSelectedItem().toString() : new String();
    }

    private String getSelectedEditorText() {
        try {
            return ((JTextComponent) getEditor().getEditorComponent()).getSelectedText();
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Assumes a selection sits at the end of the text, as completeText leaves it. For "apple" with
     * "ple" selected, this returns "ap".
     */
    private String getEditorText() {
        if (isEditable) {
            String editorText = ((JTextComponent) getEditor().getEditorComponent()).getText();
            String selectedEditorText = getSelectedEditorText();
            if (selectedEditorText != null) {
                return editorText.substring(0,
                        editorText.length()
                        - selectedEditorText.length());
            } else {
                return editorText;
            }
        } else {
            Object item_value = getSelectedItem();
            if (item_value == null) {
                return "";
            } else {
                return item_value.toString();
            }
        }
    }

    /**
     * The caret is put at the end and then moved back to the typed length, which selects only the
     * completion.
     */
    private void completeText(String originalText, String completedText) {
        String fullText = originalText + completedText;
        ((JTextComponent) getEditor().getEditorComponent()).setText(fullText);
        ((JTextComponent) getEditor().getEditorComponent()).setCaretPosition(fullText.length());
        ((JTextComponent) getEditor().getEditorComponent()).moveCaretPosition(originalText.length());
    }

    public void setText(String s) {
        ((JTextComponent) getEditor().getEditorComponent()).setText(s);
    }

    public boolean validateSelection() {
        boolean isValid = true;
        if (enforceItemFromCombo) {
        }
        return isValid;
    }

    /**
     * Rebuilds the full text as typed text plus the selected completion, selects the item with
     * that text, then rebuilds the full model keeping that selection.
     */
    private void commitEditorText() {
        String selectedText = getSelectedEditorText();
        if (selectedText == null) {
            setSelectedItemByText(getEditorText());
        } else {
            if (!selectedText.equals("null"))
                setSelectedItemByText(getEditorText()
                                      + getSelectedEditorText());
            else {
                setSelectedItemByText(getEditorText());
            }
        }
        if (isEditable()) {
            refresh(false, false, true);
        }
    }

    /**
     * Runs after the editor has applied the key, so getEditorText sees the new text.
     */
    public void comboKeyReleased(final KeyEvent e) {
        switch (e.getKeyCode()) {
            case KeyEvent.VK_ENTER:
            case KeyEvent.VK_TAB:
                // Same commit as commitEditorText, but under the guard, so the selection change
                // triggers no action processing.
                updatingSelection = true;
                String selectedText = getSelectedEditorText();
                if (selectedText == null) {
                    setSelectedItemByText(getEditorText());
                } else {
                    if (!selectedText.equals("null"))
                        setSelectedItemByText(getEditorText()
                                              + getSelectedEditorText());
                    else {
                        setSelectedItemByText(getEditorText());
                    }
                }
                updatingSelection = false;
                if (isEditable()) {
                    refresh(false, false, true);
                }
                super.processKeyEvent(e);
                return;

            case KeyEvent.VK_BACK_SPACE:
            case KeyEvent.VK_DELETE:
                // Rebuilds the full list without restoring the selection, so the remaining text is
                // kept as free text with no completion.
                refresh(false, false, false);
                super.processKeyEvent(e);
                return;

            // Navigation and modifier keys pass through without filtering.
            case KeyEvent.VK_UP:
            case KeyEvent.VK_DOWN:
            case KeyEvent.VK_LEFT:
            case KeyEvent.VK_RIGHT:
            case KeyEvent.VK_SHIFT:
            case KeyEvent.VK_CONTROL:
            case KeyEvent.VK_HOME:
            case KeyEvent.VK_END:
            case KeyEvent.VK_COPY:
                super.processKeyEvent(e);
                return;
        }
        filterItems();
        // The popup opens only when text has been typed and at least one item matches.
        boolean isNewItem = getEditorText().equals("");
        if (isNewItem || getItemCount() <= 0) {
            filterEnabled = false;
            hidePopup();
        } else {
            showPopup();
            super.processKeyEvent(e);
            return;
        }
        filterEnabled = true;
        super.processKeyEvent(e);
    }

    void checkMutableComboBoxModel() {
        if (!(getModel() instanceof MutableComboBoxModel)) {
            throw new RuntimeException("Cannot use this method " +
                                       "with a non-Mutable data model.");
        }
    }

    /**
     * Uses the model's bulk removal when it has one, otherwise removes element 0 once per item. An
     * editable editor is then cleared.
     */
    public void removeAllItems() {
        checkMutableComboBoxModel();
        MutableComboBoxModel v = (MutableComboBoxModel) this.dataModel;
        int n = v.getSize();
        if (v instanceof JLookupComboBoxModel) {
            ((JLookupComboBoxModel) v).removeAllElements();
        } else if (v instanceof DefaultComboBoxModel) {
            ((DefaultComboBoxModel) v).removeAllElements();
        } else {
            for (int i = 0; i < n; i++) {
                Object elem = v.getElementAt(0);
                v.removeElement(elem);
            }
        }
        if (isEditable()) {
            editor.setItem(null);
        }
    }

    /**
     * Item events are dropped while refresh rebuilds the list.
     */
    protected void fireItemStateChanged(ItemEvent event) {
        if (!suppressItemEvents)
            super.fireItemStateChanged(event);
    }

    public boolean isEnforceItemFromCombo() {
        return enforceItemFromCombo;
    }

    public void setEnforceItemFromCombo(boolean b) {
        enforceItemFromCombo = b;
    }

    public boolean isNarrowSelection() {
        return narrowSelection;
    }

    public void setNarrowSelection(boolean b) {
        narrowSelection = b;
    }

    public Object getDefaultItem() {
        return defaultItem;
    }

    public void setDefaultItem(Object obj) {
        defaultItem = obj;
    }

    /**
     * Id 0 is the id refresh looks for when it selects the default item.
     */
    public void setDefaultListItem(Object obj) {
        defaultItem = new DefaultListItem(0, obj);
    }

    /**
     * A ListItem default is changed in place. Any other default is replaced by a new ListItem with
     * id 0.
     */
    public void setDefaultItemText(String text) {
        if (defaultItem instanceof ListItem)
            ((ListItem) defaultItem).setValue(text);
        else
            setDefaultListItem(text);
    }

    public boolean isUseDefaultItem() {
        return useDefaultItem;
    }

    public void setUseDefaultItem(boolean b) {
        useDefaultItem = b;
    }

    /**
     * Editable boxes skip JComboBox's type-to-select, because typing is handled by filtering.
     */
    public boolean selectWithKeyChar(char c) {
        if (!isEditable())
            return super.selectWithKeyChar(c);
        return true;
    }

    public int getMaxItemsDisplayed() {
        return maxItemsDisplayed;
    }

    public void setMaxItemsDisplayed(int i) {
        maxItemsDisplayed = i;
    }

    public static void main(String[] args) {
        Test t = new Test();
        t.show();
    }

    private static class EditorKeyListener extends KeyAdapter {

        private final JLookupComboBox comboBox;

        EditorKeyListener(JLookupComboBox comboBox) {
            this.comboBox = comboBox;
        }

        public void keyReleased(KeyEvent event)
        {
            comboBox.comboKeyReleased(event);
        }
    }

    /**
     * Wraps the previous manager. For this box's own model type, a key picks the first
     * filteredItems entry starting with that character, case-insensitively. Other models go to the
     * previous manager.
     */
    private static class Manager implements JComboBox.KeySelectionManager{
        JComboBox.KeySelectionManager previousManager;
        private final JLookupComboBox comboBox;

        Manager(JLookupComboBox comboBox)
        {
            this.comboBox = comboBox;
            this.previousManager = comboBox.getKeySelectionManager();
            comboBox.setKeySelectionManager(this);
        }

        public int selectionForKey(char c, ComboBoxModel model)
        {
            if(model instanceof JLookupComboBoxModel)
                return this.comboBox.indexOfPrefix(String.valueOf(c));
            else
                return previousManager.selectionForKey(c, model);
        }
    }

}
