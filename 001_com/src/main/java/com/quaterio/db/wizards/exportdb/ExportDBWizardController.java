package com.quaterio.db.wizards.exportdb;

import com.quaterio.components.wizard.WizardController;
import com.quaterio.components.wizard.WizardStep;
import com.quaterio.db.Database;
import com.quaterio.db.SchemaDump;
import com.quaterio.db.objects.BaseRecord;

public class ExportDBWizardController extends WizardController {

    private Database database;
    private SchemaDump dump;

    public ExportDBWizardController(Database aDatabase) {
        database = aDatabase;

        // All steps share this one SchemaDump. Each step writes its settings into it when hidden,
        // and finish() runs it.
        dump = new SchemaDump(getBaseFrame(), database, null);

        addStep(new SelectTablesStep(database, dump));
        addStep(new FilenameStep(dump));
        addStep(new OptionsStep(dump));

        if (BaseRecord.flag != 0) {
            SelectTablesStep.flag++;
        }
    }

    /**
     * Called whenever a step is being hidden.
     */
    public void hidingStep(WizardStep step) {
    }

    /**
     * Called whenever a step is being shown.
     */
    public void showingStep(WizardStep step) {
    }

    /**
     * Called when the cancel button is pressed.
     */
    public void cancel() {
    }

    /**
     * Called when the finish button is pressed.
     */
    public void finish() {
        Thread t = new Thread(dump);
        // The dump runs on its own thread, so the interface stays responsive until it is done.
        t.start();
    }

    /**
     * Return the wizard title.
     */
    public String getWizardTitle() {
        return "Database Export Wizard";
    }
}
