/*
 * Stores one row of up to fifteen text columns plus an integer row identifier, all as JavaFX
 * properties. Each column can be reached three ways: by number through getWartosc and setWartosc,
 * by a named getter and setter, and by its property accessor for binding or listening. All three
 * paths use the same property object, so a value written one way is read by the others and fires
 * listeners on that property. For example, setWartosc("A", 3) makes getWartosc3() return "A" and
 * notifies anything observing wartosc3Property().
 */
package pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Rozne;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

/**
 * Nothing requires a caller to use all fifteen columns; unused ones keep their starting value.
 */
public class ModelUniwersalnyTabeliFx
{
    /**
     * This field is separate from the fifteen text columns and cannot be reached by number through
     * getWartosc or setWartosc; it has only its own getter, setter and property accessor.
     */
    private final IntegerProperty identyfikatorPozycji;
    /**
     * The column number used by getWartosc and setWartosc is the digit in each field name, from
     * wartosc1 to wartosc15.
     */
    private final StringProperty wartosc1;
    private final StringProperty wartosc2;
    private final StringProperty wartosc3;
    private final StringProperty wartosc4;
    private final StringProperty wartosc5;
    private final StringProperty wartosc6;
    private final StringProperty wartosc7;
    private final StringProperty wartosc8;
    private final StringProperty wartosc9;
    private final StringProperty wartosc10;
    private final StringProperty wartosc11;
    private final StringProperty wartosc12;
    private final StringProperty wartosc13;
    private final StringProperty wartosc14;
    private final StringProperty wartosc15;

    public ModelUniwersalnyTabeliFx()
    {
        // A new row starts with identifier 0 and every text column holding null, because these
        // properties are built without an initial value.
        this.identyfikatorPozycji = new SimpleIntegerProperty();
        // The no-argument constructor gives each property no bean and an empty name, so its
        // toString and change events carry no field name.
        this.wartosc1 = new SimpleStringProperty();
        this.wartosc2 = new SimpleStringProperty();
        this.wartosc3 = new SimpleStringProperty();
        this.wartosc4 = new SimpleStringProperty();
        this.wartosc5 = new SimpleStringProperty();
        this.wartosc6 = new SimpleStringProperty();
        this.wartosc7 = new SimpleStringProperty();
        this.wartosc8 = new SimpleStringProperty();
        this.wartosc9 = new SimpleStringProperty();
        this.wartosc10 = new SimpleStringProperty();
        this.wartosc11 = new SimpleStringProperty();
        this.wartosc12 = new SimpleStringProperty();
        this.wartosc13 = new SimpleStringProperty();
        this.wartosc14 = new SimpleStringProperty();
        this.wartosc15 = new SimpleStringProperty();
    }

    ///////////implementacja metod operujących na właściwościach
    public String getWartosc(int numer)
    {
        // Read access by column number, counted from 1. Numbers 1 to 15 select the matching field.
        // Any other number returns the literal "Błąd" instead of null or an exception, including
        // 0, negatives and larger numbers. Callers cannot tell this result apart from a stored
        // value with the same text.
        if(numer == 1)
        {
            // A column in range that was never set returns null here, so callers must expect both
            // null and the out-of-range text.
            return wartosc1.get();
        }
        else if(numer == 2)
        {
            return wartosc2.get();
        }
        else if(numer == 3)
        {
            return wartosc3.get();
        }
        else if(numer == 4)
        {
            return wartosc4.get();
        }
        else if(numer == 5)
        {
            return wartosc5.get();
        }
        else if(numer == 6)
        {
            return wartosc6.get();
        }
        else if(numer == 7)
        {
            return wartosc7.get();
        }
        else if(numer == 8)
        {
            return wartosc8.get();
        }
        else if(numer == 9)
        {
            return wartosc9.get();
        }
        else if(numer == 10)
        {
            return wartosc10.get();
        }
        else if(numer == 11)
        {
            return wartosc11.get();
        }
        else if(numer == 12)
        {
            return wartosc12.get();
        }
        else if(numer == 13)
        {
            return wartosc13.get();
        }
        else if(numer == 14)
        {
            return wartosc14.get();
        }
        else if(numer == 15)
        {
            return wartosc15.get();
        }
        else
        {
            return "Błąd";
        }
    }

    /**
     * Write counterpart of getWartosc, with the value first and the column number second. Numbers
     * 1 to 15 set the matching field. Any other number is ignored without an error, and the row
     * stays unchanged.
     */
    public void setWartosc(String wartosc, int numer)
    {
        // A null value is passed straight to the property and clears that column, exactly as
        // calling setWartosc1 to setWartosc15 with null would.
        if(numer == 1)
        {
            wartosc1.set(wartosc);
        }
        else if(numer == 2)
        {
            wartosc2.set(wartosc);
        }
        else if(numer == 3)
        {
            wartosc3.set(wartosc);
        }
        else if(numer == 4)
        {
            wartosc4.set(wartosc);
        }
        else if(numer == 5)
        {
            wartosc5.set(wartosc);
        }
        else if(numer == 6)
        {
            wartosc6.set(wartosc);
        }
        else if(numer == 7)
        {
            wartosc7.set(wartosc);
        }
        else if(numer == 8)
        {
            wartosc8.set(wartosc);
        }
        else if(numer == 9)
        {
            wartosc9.set(wartosc);
        }
        else if(numer == 10)
        {
            wartosc10.set(wartosc);
        }
        else if(numer == 11)
        {
            wartosc11.set(wartosc);
        }
        else if(numer == 12)
        {
            wartosc12.set(wartosc);
        }
        else if(numer == 13)
        {
            wartosc13.set(wartosc);
        }
        else if(numer == 14)
        {
            wartosc14.set(wartosc);
        }
        else if(numer == 15)
        {
            // Each branch writes one property only, so a call changes at most one column; for
            // example setWartosc("x", 7) touches wartosc7 and leaves the other fourteen columns
            // and the identifier as they were.
            wartosc15.set(wartosc);
        }
    }

    ////////////standardowe gettery i settery
    public int getIdentyfikatorPozycji() {
        // Reads the identifier as a plain int; it is 0 until something sets it.
        return identyfikatorPozycji.get();
    }

    /**
     * Returns the field itself rather than a copy, so a binding or listener attached here sees
     * every later change made through setIdentyfikatorPozycji.
     */
    public IntegerProperty identyfikatorPozycjiProperty() {
        return identyfikatorPozycji;
    }

    /**
     * Writes through the same property that identyfikatorPozycjiProperty returns, so its listeners
     * are notified whenever the value actually changes.
     */
    public void setIdentyfikatorPozycji(int identyfikatorPozycji) {
        this.identyfikatorPozycji.set(identyfikatorPozycji);
    }

    /**
     * The named getters from here on return the same values as getWartosc with the matching
     * number; getWartosc1() equals getWartosc(1).
     */
    public String getWartosc1() {
        return wartosc1.get();
    }

    /**
     * Hands out the field itself, so a control bound here updates whenever setWartosc(..., 1) or
     * setWartosc1 runs.
     */
    public StringProperty wartosc1Property() {
        return wartosc1;
    }

    /**
     * If outside code has bound wartosc1Property one-way, this call and setWartosc(..., 1) throw,
     * because a bound JavaFX property rejects set.
     */
    public void setWartosc1(String wartosc1) {
        this.wartosc1.set(wartosc1);
    }

    public String getWartosc2() {
        return wartosc2.get();
    }

    public StringProperty wartosc2Property() {
        return wartosc2;
    }

    public void setWartosc2(String wartosc2) {
        this.wartosc2.set(wartosc2);
    }

    public String getWartosc3() {
        return wartosc3.get();
    }

    public StringProperty wartosc3Property() {
        return wartosc3;
    }

    public void setWartosc3(String wartosc3) {
        this.wartosc3.set(wartosc3);
    }

    public String getWartosc4() {
        return wartosc4.get();
    }

    public StringProperty wartosc4Property() {
        return wartosc4;
    }

    public void setWartosc4(String wartosc4) {
        this.wartosc4.set(wartosc4);
    }

    public String getWartosc5() {
        return wartosc5.get();
    }

    public StringProperty wartosc5Property() {
        return wartosc5;
    }

    public void setWartosc5(String wartosc5) {
        this.wartosc5.set(wartosc5);
    }

    public String getWartosc6() {
        return wartosc6.get();
    }

    public StringProperty wartosc6Property() {
        return wartosc6;
    }

    public void setWartosc6(String wartosc6) {
        this.wartosc6.set(wartosc6);
    }

    public String getWartosc7() {
        return wartosc7.get();
    }

    public StringProperty wartosc7Property() {
        return wartosc7;
    }

    public void setWartosc7(String wartosc7) {
        this.wartosc7.set(wartosc7);
    }

    public String getWartosc8() {
        return wartosc8.get();
    }

    public StringProperty wartosc8Property() {
        return wartosc8;
    }

    public void setWartosc8(String wartosc8) {
        this.wartosc8.set(wartosc8);
    }

    public String getWartosc9() {
        return wartosc9.get();
    }

    public StringProperty wartosc9Property() {
        return wartosc9;
    }

    public void setWartosc9(String wartosc9) {
        this.wartosc9.set(wartosc9);
    }

    public String getWartosc10() {
        return wartosc10.get();
    }

    public StringProperty wartosc10Property() {
        return wartosc10;
    }

    public void setWartosc10(String wartosc10) {
        this.wartosc10.set(wartosc10);
    }

    public String getWartosc11() {
        return wartosc11.get();
    }

    public StringProperty wartosc11Property() {
        return wartosc11;
    }

    public void setWartosc11(String wartosc11) {
        this.wartosc11.set(wartosc11);
    }

    public String getWartosc12() {
        return wartosc12.get();
    }

    public StringProperty wartosc12Property() {
        return wartosc12;
    }

    public void setWartosc12(String wartosc12) {
        this.wartosc12.set(wartosc12);
    }

    public String getWartosc13() {
        return wartosc13.get();
    }

    public StringProperty wartosc13Property() {
        return wartosc13;
    }

    public void setWartosc13(String wartosc13) {
        this.wartosc13.set(wartosc13);
    }

    public String getWartosc14() {
        return wartosc14.get();
    }

    public StringProperty wartosc14Property() {
        return wartosc14;
    }

    public void setWartosc14(String wartosc14) {
        this.wartosc14.set(wartosc14);
    }

    public String getWartosc15() {
        return wartosc15.get();
    }

    /**
     * This is the last column; no sixteenth property exists, which is why numbers above 15 fall
     * outside getWartosc and setWartosc.
     */
    public StringProperty wartosc15Property() {
        return wartosc15;
    }

    public void setWartosc15(String wartosc15) {
        this.wartosc15.set(wartosc15);
    }
}
