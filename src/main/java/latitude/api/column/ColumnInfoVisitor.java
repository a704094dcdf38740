/*
 * Declares one visit overload per column kind, each returning a caller-chosen T. ColumnInfo.accept
 * takes such a visitor, so a single implementation of this interface can compute a result for any
 * column description. The overloads take per-kind types such as BasicColumnInfo, not the versioned
 * classes that ColumnInfo registers for JSON.
 */
package latitude.api.column;

import latitude.api.column.aliased.AliasedColumn;
import latitude.api.column.basic.BasicColumnInfo;
import latitude.api.column.binarynumeric.BinaryNumericColumnInfo;
import latitude.api.column.binarynumericconstant.BinaryNumericConstantColumnInfo;
import latitude.api.column.constant.ConstantColumnInfo;
import latitude.api.column.expression.ExpressionColumnInfo;
import latitude.api.column.geohash.GeohashColumnInfo;
import latitude.api.column.hashed.HashedColumnInfo;
import latitude.api.column.ipaddress.IpAddressBucketColumnInfo;
import latitude.api.column.numericrange.NumericRangeBucketColumnInfo;
import latitude.api.column.parseddate.ParsedDateColumnInfo;
import latitude.api.column.parseddatetime.ParsedDateTimeColumnInfo;
import latitude.api.column.parsednumber.ParsedNumberColumnInfo;
import latitude.api.column.renamed.RenamedColumnInfo;
import latitude.api.column.resolving.ResolvingColumnInfo;
import latitude.api.column.retyped.RetypedColumnInfo;
import latitude.api.column.shifting.ShiftingColumnInfo;
import latitude.api.column.time.TimeBucketColumnInfo;
import latitude.api.column.windowfunction.WindowFunctionColumnInfo;

/**
 * Adding an overload for a new kind forces every existing implementation to handle it before it
 * compiles again.
 */
public interface ColumnInfoVisitor<T> {

    /**
     * Java picks an overload from the argument's static type at compile time, so the call must be
     * made where the concrete kind is statically known.
     */
    T visit(WindowFunctionColumnInfo windowFunctionColumnInfo);

    T visit(TimeBucketColumnInfo timeBucketColumnInfo);

    T visit(ShiftingColumnInfo shiftingColumnInfo);

    T visit(RetypedColumnInfo retypedColumnInfo);

    T visit(ResolvingColumnInfo resolvingColumnInfo);

    T visit(RenamedColumnInfo renamedColumnInfo);

    T visit(ParsedNumberColumnInfo parsedNumberColumnInfo);

    T visit(ParsedDateTimeColumnInfo parsedDateTimeColumnInfo);

    T visit(ParsedDateColumnInfo parsedDateColumnInfo);

    T visit(NumericRangeBucketColumnInfo numericRangeBucketColumnInfo);

    T visit(IpAddressBucketColumnInfo ipAddressBucketColumnInfo);

    T visit(HashedColumnInfo hashedColumnInfo);

    T visit(GeohashColumnInfo geohashColumnInfo);

    T visit(ExpressionColumnInfo expressionColumnInfo);

    T visit(ConstantColumnInfo constantColumnInfo);

    T visit(BinaryNumericConstantColumnInfo binaryNumericConstantColumnInfo);

    T visit(BinaryNumericColumnInfo binaryNumericColumnInfo);

    T visit(BasicColumnInfo basicColumnInfo);

    /**
     * This overload takes AliasedColumn, which has no "Info" suffix, unlike the rest.
     */
    T visit(AliasedColumn aliasedColumn);
}
